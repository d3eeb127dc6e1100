/*
 * Stand-in (stubs/android) for Google Sign-In's GoogleSignInApi (play-services-auth), which is
 * absent here; reached as Auth.GoogleSignInApi.
 *
 * getSignInIntent(client) gives the Intent to start with startActivityForResult (action
 * ACTION_SIGN_IN; nothing handles it on the JVM). Whoever plays the account picker (a test, or a
 * run) answers that request with one of the Intents built by the static helpers below, and the
 * app reads it back with getSignInResultFromIntent(data):
 *     resultIntentForAccount(email, displayName)            success, ID token idTokenFor(...)
 *     resultIntentForAccount(email, displayName, idToken)   success with the given ID token
 *     resultIntentForCancel()                               status 12501 SIGN_IN_CANCELLED
 *     resultIntentForFailure(statusCode)                    that status, e.g. 12500 SIGN_IN_FAILED
 * Give Activity.RESULT_OK with the success Intent and Activity.RESULT_CANCELED with the others (the
 * result code is not read). A result with no Intent at all (the picker was backed out of) reads as
 * SIGN_IN_CANCELLED.
 * ID token form: "email" or "email|Display Name"; FirebaseAuth (stand-in) reads the account from it.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** On the sign-in Intent: the server client id an ID token is asked for (may be absent). */
    public static final String EXTRA_SERVER_CLIENT_ID = "googleSignInServerClientId";
    /** On the sign-in Intent: whether the email was asked for. */
    public static final String EXTRA_REQUEST_EMAIL = "googleSignInRequestEmail";

    /** On a result Intent: the status code (0 = success). */
    public static final String EXTRA_STATUS_CODE = "googleSignInStatusCode";
    public static final String EXTRA_STATUS_MESSAGE = "googleSignInStatusMessage";
    public static final String EXTRA_ACCOUNT_EMAIL = "googleSignInAccountEmail";
    public static final String EXTRA_ACCOUNT_DISPLAY_NAME = "googleSignInAccountDisplayName";
    public static final String EXTRA_ACCOUNT_ID_TOKEN = "googleSignInAccountIdToken";

    public GoogleSignInApi() {
    }

    /** The Intent that starts a sign-in with the options the client was built with. */
    public Intent getSignInIntent(GoogleApiClient client) {
        if (client == null) {
            throw new NullPointerException("GoogleApiClient must not be null");
        }
        GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        if (options == null) {
            throw new IllegalStateException(
                    "GoogleApiClient is not built with Auth.GOOGLE_SIGN_IN_API");
        }
        Intent intent = new Intent(ACTION_SIGN_IN);
        if (options.getServerClientId() != null) {
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        }
        intent.putExtra(EXTRA_REQUEST_EMAIL, options.isEmailRequested());
        return intent;
    }

    /** Reads a result Intent built by the helpers below. Never null. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) {
            return new GoogleSignInResult(null, new Status(
                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        int code = data.getIntExtra(EXTRA_STATUS_CODE, GoogleSignInStatusCodes.SIGN_IN_FAILED);
        String message = data.getStringExtra(EXTRA_STATUS_MESSAGE);
        Status status = new Status(code, message);
        if (!status.isSuccess()) {
            return new GoogleSignInResult(null, status);
        }
        String email = data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        // This stub fails a success result that names no email, even when the email was not
        // requested; with Google Sign-In such a sign-in succeeds and getEmail() returns null.
        if (email == null || email.trim().isEmpty()) {
            return new GoogleSignInResult(null, new Status(
                    GoogleSignInStatusCodes.SIGN_IN_FAILED, "Sign-in result names no account"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email,
                data.getStringExtra(EXTRA_ACCOUNT_DISPLAY_NAME),
                data.getStringExtra(EXTRA_ACCOUNT_ID_TOKEN));
        return new GoogleSignInResult(account, status);
    }

    // ---- helpers for tests and runs (not in the real API) ----

    /** The stand-in's ID token for an account: "email", or "email|Display Name". */
    public static String idTokenFor(String email, String displayName) {
        if (displayName == null || displayName.trim().isEmpty()) {
            return email;
        }
        // The stub's ID token is plain text, not the signed JWT Google Sign-In issues, so it only
        // works with the FirebaseAuth stub.
        return email + "|" + displayName;
    }

    /** A successful sign-in of that account, with ID token idTokenFor(email, displayName). */
    public static Intent resultIntentForAccount(String email, String displayName) {
        return resultIntentForAccount(email, displayName, idTokenFor(email, displayName));
    }

    /** A successful sign-in of that account with the given ID token (null or blank allowed). */
    public static Intent resultIntentForAccount(String email, String displayName, String idToken) {
        Intent data = new Intent();
        data.putExtra(EXTRA_STATUS_CODE, CommonStatusCodes.SUCCESS);
        data.putExtra(EXTRA_ACCOUNT_EMAIL, email);
        data.putExtra(EXTRA_ACCOUNT_DISPLAY_NAME, displayName);
        data.putExtra(EXTRA_ACCOUNT_ID_TOKEN, idToken);
        return data;
    }

    /** The user cancelled: status 12501 (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    public static Intent resultIntentForCancel() {
        return resultIntentForFailure(GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
    }

    /** A failed sign-in with that status code (e.g. 12500 SIGN_IN_FAILED, 7 NETWORK_ERROR). */
    public static Intent resultIntentForFailure(int statusCode) {
        if (statusCode <= CommonStatusCodes.SUCCESS) {
            throw new IllegalArgumentException("A failure needs a non-success status code");
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_STATUS_CODE, statusCode);
        data.putExtra(EXTRA_STATUS_MESSAGE, statusName(statusCode));
        return data;
    }

    private static String statusName(int statusCode) {
        switch (statusCode) {
            case GoogleSignInStatusCodes.SIGN_IN_FAILED:
                return "SIGN_IN_FAILED";
            case GoogleSignInStatusCodes.SIGN_IN_CANCELLED:
                return "SIGN_IN_CANCELLED";
            case GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS:
                return "SIGN_IN_CURRENTLY_IN_PROGRESS";
            default:
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
