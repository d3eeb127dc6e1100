/*
 * Stand-in (stubs/android) for the Facebook SDK's LoginResult, which is not served.
 * A successful Facebook login: the granted AccessToken.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
