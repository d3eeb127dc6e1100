/*
 * Stand-in (stubs/android) for the Facebook SDK's CallbackManager, which is not served.
 * Routes activity results to the Facebook operation that asked for them, by request code
 * (LoginManager registers LoginManager.LOGIN_REQUEST_CODE = 64206). The app forwards every
 * onActivityResult here; results for codes nobody registered are left alone (false).
 */
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {

    /** A handler for the results of one request code. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public static class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private final Map<Integer, Callback> callbacks = new HashMap<Integer, Callback>();

    CallbackManager() {
    }

    public synchronized void registerCallback(int requestCode, Callback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null");
        }
        callbacks.put(requestCode, callback);
    }

    /** True when a registered handler took the result. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback;
        synchronized (this) {
            callback = callbacks.get(requestCode);
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
