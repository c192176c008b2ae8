// Replacement for Firebase Cloud Storage (the bucket can't be had): files are stored in the app's
// own files dir, <filesDir>/firebase-storage/<path>; a reference's download URL is the stored
// file's Uri (Uri.fromFile), which Glide can load. Tasks answer on the main thread.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
