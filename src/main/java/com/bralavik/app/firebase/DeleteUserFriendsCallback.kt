/*
 * Removes friend entries from both sides. Ids in the snapshot are deleted from otherUser's
 * FRIENDS, then the current user's FRIENDS is fetched and emptied by
 * DeleteUserFriendsEntriesCallback.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.FireStoreCollection

class DeleteUserFriendsCallback(
    private var repository: AppRepositoryImp,
    var otherUser: GetUser,
    ) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {

        // Each received id is deleted from otherUser's FRIENDS subcollection.
        for (document in snapshot) {
            repository.database.collection(FireStoreCollection.USER)
                .document(otherUser.documentID)
                .collection(FireStoreCollection.FRIENDS).document(document.id).delete()

        }
        // This fetch starts as soon as the deletes are issued, not when they finish, and it clears
        // every entry, not only otherUser's.
        repository.database.collection(FireStoreCollection.USER)
            .document(repository.prefs.documentID)
            .collection(FireStoreCollection.FRIENDS).get()
            .addOnSuccessListener(DeleteUserFriendsEntriesCallback(repository))

    }
}
