package com.bralavik.app.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class DeleteUserDocumentMessagesCallback(
    var document: DocumentSnapshot
) : Function1<QuerySnapshot, Unit> {

    /**
     * The received snapshot is unused. Only the captured document's messages subcollection is
     * fetched and cleared.
     */
    override fun invoke(snapshot: QuerySnapshot) {
        val deleteUserMessagesTask: Task<QuerySnapshot> =
            document.reference.collection("messages").get()
        deleteUserMessagesTask.addOnSuccessListener(DeleteUserMessagesCallback)
    }
}
