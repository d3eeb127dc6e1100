/*
 * Stand-in (stubs/android) for the Firebase Auth client's GetTokenResult, which is not served.
 * Carries the ID token of a signed-in user (see FirebaseAuth for its form: the account email).
 */
package com.google.firebase.auth;

/**
 * Lacks the claims and expiration getters.
 */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
