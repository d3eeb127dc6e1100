/*
 * Stand-in (stubs/android) for Google Play services' Auth entry point (play-services-auth), which
 * is absent here. GOOGLE_SIGN_IN_API is added to a GoogleApiClient with GoogleSignInOptions;
 * GoogleSignInApi starts the sign-in and reads its result (see GoogleSignInApi for the helpers that
 * build a result Intent in tests and runs).
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API =
            new Api<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
