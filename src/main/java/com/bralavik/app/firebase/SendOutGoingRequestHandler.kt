/*
 * Reacts to a successful document add for a friendship request by logging the new reference and
 * reporting a fixed "Successfully" Success.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.DocumentReference
import com.bralavik.app.utils.UiState

class SendOutGoingRequestHandler(
    private val result: (UiState<String>) -> Unit
) : (DocumentReference) -> Unit {
    override fun invoke(documents: DocumentReference) {
        Log.d(AppRepositoryImp.TAG, "sendFriendshipRequest() called with: documents = $documents")

        // The reference itself is not passed on; callers get only this message.
        result(UiState.Success("Successfully"))
    }
}
