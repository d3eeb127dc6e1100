/*
 * Stand-in (stubs/android) for Crashlytics Answers, which is not served.
 * Nothing is sent anywhere: logged logins are kept in memory, in order, for tests to read
 * (getLoggedLogins) and reset (clearLoggedEvents).
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    private final List<LoginEvent> logins = new ArrayList<LoginEvent>();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
        if (event == null) {
            return;
        }
        synchronized (logins) {
            logins.add(event);
        }
    }

    // ---- for tests (not in the real API) ----

    /** The logins reported so far, oldest first. */
    public List<LoginEvent> getLoggedLogins() {
        synchronized (logins) {
            return Collections.unmodifiableList(new ArrayList<LoginEvent>(logins));
        }
    }

    public void clearLoggedEvents() {
        synchronized (logins) {
            logins.clear();
        }
    }
}
