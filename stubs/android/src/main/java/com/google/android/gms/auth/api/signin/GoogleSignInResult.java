/*
 * Stand-in (stubs/android) for Google Sign-In's GoogleSignInResult (play-services-auth), which is
 * absent here. The outcome of a sign-in: a Status (real class from play-services-basement) and, on
 * success, the chosen account.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    /** The chosen account, null unless isSuccess(). */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
