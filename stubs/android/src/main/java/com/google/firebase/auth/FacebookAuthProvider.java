/*
 * Stand-in (stubs/android) for the Firebase Auth client's FacebookAuthProvider, which is not
 * served. Turns a Facebook access token into a credential for FirebaseAuth. The stand-in's
 * Facebook token is "email" or "email|Display Name" (see LoginManager.accessTokenFor).
 */
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    /**
     * Returns a plain AuthCredential, not a FacebookAuthCredential.
     */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
