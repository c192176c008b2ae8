// Stand-in for Firebase Firestore (see FirebaseFirestore): what addSnapshotListener returns.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener: it gets no more snapshots. */
    void remove();
}
