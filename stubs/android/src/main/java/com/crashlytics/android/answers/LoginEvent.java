/*
 * Stand-in (stubs/android) for Crashlytics Answers' LoginEvent, which is not served.
 * A login to report with Answers.logLogin, which sends nothing: its success flag and custom
 * attributes are taken and dropped.
 */
package com.crashlytics.android.answers;

public class LoginEvent {

    public LoginEvent() {
    }

    public LoginEvent putSuccess(boolean success) {
        return this;
    }

    public LoginEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
