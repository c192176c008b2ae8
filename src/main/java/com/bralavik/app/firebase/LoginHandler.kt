/*
 * Handles the result of a user lookup for login: no matching document reports "empty", otherwise
 * each match is stored in the repository's prefs with the phone number used and reported as
 * "login".
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState

class LoginHandler(
    private val result: (UiState<String>) -> Unit,
    private val repository: AppRepositoryImp,
    private val phoneNumber: String,
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {

        // There is no return here; the loop below simply has nothing to iterate, so only "empty"
        // is sent.
        if (snapshot.isEmpty) {
            result(UiState.Success("empty"))
            Log.d(AppRepositoryImp.TAG, "login() empty")
        }

        for (document in snapshot) {

            Log.d(AppRepositoryImp.TAG, "${document.id} => ${document.data}")

            val user =
                Gson().fromJson(Gson().toJsonTree(document.data), GetUser::class.java)

            // With several matching documents, prefs end up holding the last one and the callback
            // fires once per document.
            repository.prefs.documentID = document.id
            repository.prefs.phoneNumber = phoneNumber

            repository.prefs.userData = user

            result(UiState.Success("login"))
            Log.d(AppRepositoryImp.TAG, "login() login")
        }
    }
}
