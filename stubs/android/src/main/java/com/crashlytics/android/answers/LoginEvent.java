/*
 * Stand-in (stubs/android) for Crashlytics Answers' LoginEvent, which is not served.
 * A login to report with Answers.logLogin: success flag and custom attributes (a null key or
 * value is dropped, as Answers does not accept it).
 */
package com.crashlytics.android.answers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginEvent {
    private Boolean success;
    private final Map<String, Object> customAttributes = new LinkedHashMap<String, Object>();

    public LoginEvent() {
    }

    public LoginEvent putSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public LoginEvent putCustomAttribute(String key, String value) {
        if (key != null && value != null) {
            customAttributes.put(key, value);
        }
        return this;
    }

    // ---- for tests (not in the real API) ----

    /** Null when putSuccess was never called. */
    public Boolean getSuccess() {
        return success;
    }

    public Map<String, Object> getCustomAttributes() {
        return Collections.unmodifiableMap(customAttributes);
    }

    @Override
    public String toString() {
        return "LoginEvent{success=" + success + ", " + customAttributes + "}";
    }
}
