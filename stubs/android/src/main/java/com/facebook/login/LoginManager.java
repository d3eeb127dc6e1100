/*
 * Stand-in (stubs/android) for the Facebook SDK's LoginManager, which is not served.
 *
 * logInWithReadPermissions(fragment or activity, permissions) starts the login with
 * startActivityForResult(intent with action ACTION_LOGIN, LOGIN_REQUEST_CODE = 64206); nothing
 * handles that Intent on the JVM. Whoever plays the Facebook login screen (a test, or a run)
 * answers the request with one of the Intents the static helpers below build; the app forwards
 * onActivityResult to its CallbackManager, which hands it here, and the callback registered with
 * registerCallback gets:
 *     resultIntentForSuccess(email, displayName) with Activity.RESULT_OK  -> onSuccess(LoginResult)
 *     resultIntentForCancel() or no Intent      with Activity.RESULT_CANCELED -> onCancel()
 * RESULT_OK with no token, or another result code, is an error (onError(FacebookException)).
 * Token form: "email" or "email|Display Name", which FirebaseAuth (stand-in) reads the account
 * from; a blank token gets through here and is refused there.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    /** The request code logins are started with (and registered under in CallbackManager). */
    public static final int LOGIN_REQUEST_CODE = 64206;

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** On the login Intent: the permissions asked for (ArrayList of String). */
    public static final String EXTRA_PERMISSIONS = "facebookLoginPermissions";
    /** On a result Intent: the access token granted. */
    public static final String EXTRA_ACCESS_TOKEN = "facebookLoginAccessToken";

    private static LoginManager instance;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Login results that reach callbackManager go to callback. */
    public void registerCallback(CallbackManager callbackManager,
                                 final FacebookCallback<LoginResult> callback) {
        if (callbackManager == null) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return LoginManager.this.onActivityResult(resultCode, data, callback);
            }
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        if (fragment == null) {
            throw new NullPointerException("fragment must not be null");
        }
        fragment.startActivityForResult(loginIntent(permissions), LOGIN_REQUEST_CODE);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (activity == null) {
            throw new NullPointerException("activity must not be null");
        }
        activity.startActivityForResult(loginIntent(permissions), LOGIN_REQUEST_CODE);
    }

    private static Intent loginIntent(Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS,
                permissions == null ? new ArrayList<String>() : new ArrayList<String>(permissions));
        return intent;
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK) {
            String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
            if (token == null) {
                callback.onError(new FacebookException("Login result carries no access token."));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(token, userIdOf(token))));
            }
        } else {
            callback.onError(new FacebookException("Unexpected login result code " + resultCode + "."));
        }
        return true;
    }

    /**
     * The real SDK takes the user id from the login response. Here it comes from the account part
     * of the token, so one email always gives the same id whatever display name it carries.
     */
    private static String userIdOf(String token) {
        String account = token.trim();
        int bar = account.indexOf('|');
        if (bar >= 0) {
            account = account.substring(0, bar).trim();
        }
        long bits = UUID.nameUUIDFromBytes(("facebook:" + account).getBytes(Charset.forName("UTF-8")))
                .getMostSignificantBits();
        return Long.toString(bits & Long.MAX_VALUE);
    }

    // ---- helpers for tests and runs (not in the real API) ----

    /** The stand-in's access token for an account: "email", or "email|Display Name". */
    public static String accessTokenFor(String email, String displayName) {
        if (displayName == null || displayName.trim().isEmpty()) {
            return email;
        }
        return email + "|" + displayName;
    }

    /** A successful login of that account; deliver with Activity.RESULT_OK. */
    public static Intent resultIntentForSuccess(String email, String displayName) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ACCESS_TOKEN, accessTokenFor(email, displayName));
        return data;
    }

    /** The user cancelled; deliver with Activity.RESULT_CANCELED. */
    public static Intent resultIntentForCancel() {
        return new Intent();
    }
}
