/*
 * Stand-in (stubs/android) for the Facebook SDK's AccessToken, which is not served.
 * The token a Facebook login grants. The stand-in's token form is "email" or "email|Display Name"
 * (see LoginManager.accessTokenFor); FirebaseAuth (stand-in) reads the account from it.
 */
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    /** Leaves the token itself out, as it is a secret. */
    @Override
    public String toString() {
        return "{AccessToken userId:" + userId + " token:ACCESS_TOKEN_REMOVED}";
    }
}
