// Stand-in for Firebase Firestore (see FirebaseFirestore). The stand-in has no server, hence no
// pending-write metadata: both values deliver the same snapshots.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
