/*
 * Stand-in (stubs/android) for Google Sign-In's GoogleSignInAccount (play-services-auth), which is
 * absent here. The account a sign-in chose: email, display name and ID token (the stand-in's ID
 * token form is "email" or "email|Display Name", see GoogleSignInApi.idTokenFor).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null when the result carried no ID token. */
    public String getIdToken() {
        return idToken;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{email=" + email + "}";
    }
}
