/*
 * Finishes registration after a user query: each returned document is saved to prefs, then its
 * Firestore document is updated to store its own ID, and the outcome of that write goes to the
 * callback. An empty snapshot sends nothing at all.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState

class RegisterHandler(
    private val repository: AppRepositoryImp,
    private val newUser: GetUser,
    private val result: (UiState<String>) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        for (document in snapshot) {
            Log.d(AppRepositoryImp.TAG, "${document.id} => ${document.data}")

            val userData =
                Gson().fromJson(Gson().toJsonTree(document.data), GetUser::class.java)

            // Prefs are filled before the write, so the user data is kept even if the update later
            // fails; documentID is added only afterwards.
            repository.prefs.documentID = document.id
            repository.prefs.phoneNumber = newUser.phone

            repository.prefs.userData = userData

            // Success is sent only after this update completes successfully; a failed update is
            // sent as a Failure.
            repository.database.collection("users").document(document.id)
                .update("documentID", document.id)
                .addOnCompleteListener {
                    if (it.isSuccessful) {

                        // copy keeps the other fields and adds the ID just written, so prefs match
                        // the stored document.
                        repository.prefs.userData = userData.copy(documentID = document.id)

                        result(UiState.Success("Success Register"))
                    }
                    Log.d(AppRepositoryImp.TAG, "DocumentSnapshot successfully updated!")
                }
                .addOnFailureListener { e ->
                    Log.w(
                        AppRepositoryImp.TAG, "Error updating document",
                        e
                    )
                    // With several documents, one update runs per document, so the callback can be
                    // called more than once.
                    result(UiState.Failure(e.localizedMessage))
                }

        }
    }
}
