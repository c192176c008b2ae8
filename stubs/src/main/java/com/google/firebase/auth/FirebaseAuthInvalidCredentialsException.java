// Stand-in for Firebase Authentication (see FirebaseAuth): a wrong verification code or id.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        // Drops errorCode, which Firebase keeps.
        super(detailMessage);
    }
}
