/*
 * Stand-in (stubs/android) for Google Sign-In's GoogleSignInStatusCodes (play-services-auth),
 * which is absent here. Status codes a sign-in result carries besides CommonStatusCodes.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GoogleSignInStatusCodes extends CommonStatusCodes {
    /** The sign-in failed (not a cancel). */
    public static final int SIGN_IN_FAILED = 12500;
    /** The user cancelled the sign-in. */
    public static final int SIGN_IN_CANCELLED = 12501;
    /** A sign-in is already running. */
    public static final int SIGN_IN_CURRENTLY_IN_PROGRESS = 12502;

    private GoogleSignInStatusCodes() {
    }
}
