/*
 * Clears incoming requests on both sides. Ids in the snapshot are deleted from otherUser's
 * OUTGOINGREQUEST, then the current user's INCOMINGREQUEST is fetched and every entry is removed
 * by DeleteUserIncomingRequestEntriesCallback.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.FireStoreCollection

class DeleteUserIncomingRequestsCallback(
    private var repository: AppRepositoryImp,
    var otherUser: GetUser,
    ) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {

        // Received ids are deleted from otherUser's OUTGOINGREQUEST, the other side of each incoming
        // request.
        for (document in snapshot) {
            repository.database.collection(FireStoreCollection.USER)
                .document(otherUser.documentID)
                .collection(FireStoreCollection.OUTGOINGREQUEST).document(document.id).delete()
        }
        // This fetch does not wait for the deletes above. The current user's id comes from
        // repository.prefs.documentID, read at this point.
        repository.database.collection(FireStoreCollection.USER).document(repository.prefs.documentID)
            .collection(FireStoreCollection.INCOMINGREQUEST).get()
            .addOnSuccessListener(DeleteUserIncomingRequestEntriesCallback(repository))

    }
}
