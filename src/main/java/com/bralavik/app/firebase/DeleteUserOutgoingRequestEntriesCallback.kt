/*
 * Deletes every document listed in the snapshot from the OUTGOINGREQUEST subcollection of the user
 * whose id repository.prefs.documentID holds when the callback runs.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.bralavik.app.utils.FireStoreCollection

class DeleteUserOutgoingRequestEntriesCallback(
    private var repository: AppRepositoryImp
) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {
        for (document in snapshot) {
            repository.database.collection(FireStoreCollection.USER).document(repository.prefs.documentID)
                .collection(FireStoreCollection.OUTGOINGREQUEST).document(document.id).delete()
        }


    }
}
