/*
 * Stand-in (stubs/android) for the Firebase Auth client's AuthCredential, which is not served.
 * A provider's proof of identity (a Google ID token or a Facebook access token) for
 * FirebaseAuth.signInWithCredential. Made by GoogleAuthProvider and FacebookAuthProvider.
 */
package com.google.firebase.auth;

/**
 * The library class is abstract; this one is concrete.
 */
public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    /** "google.com" or "facebook.com". */
    public String getProvider() {
        return provider;
    }

    /** The provider's token this credential was made from; may be null or blank. */
    String getToken() {
        return token;
    }
}
