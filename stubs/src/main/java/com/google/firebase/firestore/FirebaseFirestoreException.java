// Stand-in for Firebase Firestore's error type (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Unlike Firestore's class, this one carries only a message and no error Code.
 */
public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
