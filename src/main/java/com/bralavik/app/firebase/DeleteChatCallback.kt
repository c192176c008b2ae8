/*
 * When the query succeeds, fetches the "messages" subcollection of the held document and passes it
 * to DeleteMessagesCallback, which deletes each message.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class DeleteChatCallback(
    var document: DocumentSnapshot
) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {
        document.reference.collection("messages").get()
            .addOnSuccessListener(DeleteMessagesCallback)
    }
}
