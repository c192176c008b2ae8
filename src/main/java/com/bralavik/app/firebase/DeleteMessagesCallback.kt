package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot

object DeleteMessagesCallback : Function1<QuerySnapshot, Unit> {
    override operator fun invoke(adapter: QuerySnapshot) {
        adapter?.documents?.let {
            for (snapshot in it) {
                // Deletes are started independently, and their outcomes are not observed.
                snapshot.reference.delete()
            }
        }
    }

}
