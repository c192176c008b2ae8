package com.bralavik.app.utils.remoteConfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson

object FirebaseUtils {

    /**
     * Malformed JSON in "data" throws instead of returning null.
     */
    val gson = Gson()

    // Gson may yield null when the remote value is empty
    val config get() = gson.fromJson(Firebase.remoteConfig.getString("data"), FriebaseModel::class.java)

}
