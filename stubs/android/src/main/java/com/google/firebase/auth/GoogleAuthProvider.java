/*
 * Stand-in (stubs/android) for the Firebase Auth client's GoogleAuthProvider, which is not served.
 * Turns the ID token of a Google Sign-In account into a credential for FirebaseAuth. The stand-in's
 * Google ID token is "email" or "email|Display Name" (see GoogleSignInApi.idTokenFor).
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    /**
     * Either token may be null, not both. Only the ID token identifies the account here; a
     * credential with only an access token is refused at sign-in.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        // The access token is dropped here; the library credential keeps both tokens.
        return new AuthCredential(PROVIDER_ID, idToken);
    }
}
