// Stand-in for Firebase Authentication (see FirebaseAuth): what signInWithCredential takes.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }
}
