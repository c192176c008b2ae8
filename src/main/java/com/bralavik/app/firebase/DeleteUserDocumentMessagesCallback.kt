/*
 * When the query succeeds, fetches the "messages" subcollection of the held document and hands the
 * result to DeleteUserMessagesCallback, which deletes every listed message.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class DeleteUserDocumentMessagesCallback(
    var document: DocumentSnapshot
) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {
        document.reference.collection("messages").get()
            .addOnSuccessListener(DeleteUserMessagesCallback)
    }
}
