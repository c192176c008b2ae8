// Stand-in for Firebase Authentication, phone sign-in (the sign-in service can't be had): a plain
// stand-in in the app process. PhoneAuthProvider.verifyPhoneNumber makes a fresh random 6-digit code
// for the number and "sends" it as a log line (tag "FirebaseAuthStub", text carrying the number and
// the code, as the SMS would); a credential with that code for that verification id signs in
// (currentUser with that phone number), any other fails with FirebaseAuthInvalidCredentialsException.
// Tasks and callbacks answer on the main thread. Like the other stand-ins' data, the sign-in state
// lives as long as the application (see StubSupport.context()).
package com.google.firebase.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import stubs.StubSupport;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Context owner;
    /** verification id -> {phone number, code} of each code sent. */
    private final Map<String, String[]> sentCodes = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(Context owner) {
        this.owner = owner;
    }

    public static synchronized FirebaseAuth getInstance() {
        // Needs no FirebaseApp, unlike Firebase's getInstance, which throws IllegalStateException
        // when no default app is initialized.
        Context current = StubSupport.context();
        if (instance == null || instance.owner != current) {
            instance = new FirebaseAuth(current);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Only phone credentials work: any other kind throws ClassCastException here, where
        // Firebase signs in with other providers too.
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        synchronized (this) {
            String[] sent = sentCodes.get(phone.verificationId);
            if (sent == null) {
                return StubSupport.failureOnMain(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                        "The verification ID used to create the phone auth credential is invalid."));
            }
            if (!sent[1].equals(phone.smsCode)) {
                return StubSupport.failureOnMain(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid. Please resend the verification code sms and be sure to use the verification code provided by the user."));
            }
            currentUser = new FirebaseUser(sent[0]);
        }
        return StubSupport.resultOnMain(new AuthResult());
    }

    synchronized void codeSent(String verificationId, String phoneNumber, String code) {
        sentCodes.put(verificationId, new String[] {phoneNumber, code});
    }
}
