/*
 * Reports the id of the received DocumentReference to result as UiState.Success, once per
 * invocation, with no failure path.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.DocumentReference
import com.bralavik.app.utils.UiState

class AddOutGoingRequestFriendCallback(
    val result: (UiState<String>) -> Unit
) : Function1<DocumentReference, Unit> {

    override fun invoke(reference: DocumentReference) {
        result(UiState.Success(reference.id))
    }
}
