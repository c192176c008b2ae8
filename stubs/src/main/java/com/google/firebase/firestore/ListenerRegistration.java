// Stand-in for Firebase Firestore (see FirebaseFirestore): what addSnapshotListener returns.
package com.google.firebase.firestore;

public interface ListenerRegistration {
}
