// Stand-in for Firebase Authentication (see FirebaseAuth): sends the code (as a log line, tag
// "FirebaseAuthStub") and makes credentials.
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

import stubs.StubSupport;

public class PhoneAuthProvider {
    private static final String TAG = "FirebaseAuthStub";
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // The number as Firebase keeps it: what was typed, without spaces and punctuation.
        String phoneNumber = options.phoneNumber.replaceAll("[^+0-9]", "");
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        options.auth.codeSent(verificationId, phoneNumber, code);
        Log.i(TAG, "SMS to " + phoneNumber + ": " + code + " is your verification code.");
        // Only onCodeSent is ever called: no number is rejected through onVerificationFailed and
        // nothing reaches onVerificationCompleted, unlike Firebase, which may call either.
        StubSupport.onMain(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
