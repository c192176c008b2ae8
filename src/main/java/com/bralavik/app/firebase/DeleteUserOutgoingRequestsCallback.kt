/*
 * Clears outgoing requests on both sides. Ids in the snapshot are deleted from otherUser's
 * INCOMINGREQUEST, then the current user's OUTGOINGREQUEST is fetched and every entry is removed
 * by DeleteUserOutgoingRequestEntriesCallback.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.FireStoreCollection

class DeleteUserOutgoingRequestsCallback(
    private var repository: AppRepositoryImp,
    var otherUser: GetUser,
) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {

        // Received ids are deleted from otherUser's INCOMINGREQUEST, the other side of each outgoing
        // request.
        for (document in snapshot) {
            repository.database.collection(FireStoreCollection.USER)
                .document(otherUser.documentID)
                .collection(FireStoreCollection.INCOMINGREQUEST).document(document.id).delete()
        }
        // This fetch does not wait for the deletes above. The current user's id comes from
        // repository.prefs.documentID, read at this point.
        repository.database.collection(FireStoreCollection.USER).document(repository.prefs.documentID)
            .collection(FireStoreCollection.OUTGOINGREQUEST).get()
            .addOnSuccessListener(DeleteUserOutgoingRequestEntriesCallback(repository))

    }
}
