/*
 * Stand-in (stubs/android) for the Facebook SDK's FacebookCallback, which is not served.
 * Receives the outcome of a Facebook operation (here: a login, via LoginManager.registerCallback).
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
