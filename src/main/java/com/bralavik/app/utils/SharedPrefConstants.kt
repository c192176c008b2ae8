package com.bralavik.app.utils

object SharedPrefConstants {

    // store all information about user locally
    val LOCAL_SHARED_PREF = "local_shared_pref"
    /**
     * Preference file name for the user session, kept apart from LOCAL_SHARED_PREF.
     */
    val USER_SESSION = "user_session"

}
