/*
 * Stand-in (stubs/android) for Crashlytics Answers, which is not served.
 * Nothing is sent anywhere: the app's login reports are dropped.
 */
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
    }
}
