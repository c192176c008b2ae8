/*
 * Deletes each document in the received snapshot through its reference; no delete task gets a
 * listener, so outcomes are not checked.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot

object DeleteUserMessagesCallback : Function1<QuerySnapshot, Unit> {
    override operator fun invoke(snapshot: QuerySnapshot) {
        snapshot?.documents?.let {
            for (document in it) {
                document.reference.delete()
            }
        }
    }

}
