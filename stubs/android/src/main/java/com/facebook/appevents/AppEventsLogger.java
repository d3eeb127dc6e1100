/*
 * Stand-in (stubs/android) for the Facebook SDK's AppEventsLogger, which is not served.
 * Nothing is sent anywhere: activations and logged events are kept in memory, in order, for
 * tests to read (getLoggedEvents, isAppActivated) and reset (clearLoggedEvents).
 */
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    private static final List<LoggedEvent> EVENTS = new ArrayList<LoggedEvent>();
    private static boolean activated;

    private final String packageName;

    private AppEventsLogger(Context context) {
        this.packageName = context != null ? context.getPackageName() : null;
    }

    public static void activateApp(Application application) {
        synchronized (EVENTS) {
            activated = true;
        }
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    /** Records the event with a copy of its parameters (null parameters: an empty Bundle). */
    public void logEvent(String eventName, Bundle parameters) {
        if (eventName == null || eventName.trim().isEmpty()) {
            return;
        }
        Bundle copy = parameters == null ? new Bundle() : new Bundle(parameters);
        synchronized (EVENTS) {
            EVENTS.add(new LoggedEvent(eventName, copy, packageName));
        }
    }

    // ---- for tests (not in the real API) ----

    /** The events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (EVENTS) {
            return Collections.unmodifiableList(new ArrayList<LoggedEvent>(EVENTS));
        }
    }

    public static boolean isAppActivated() {
        synchronized (EVENTS) {
            return activated;
        }
    }

    /** Forgets the logged events and the activation. */
    public static void clearLoggedEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
            activated = false;
        }
    }

    /** One logged event. */
    public static final class LoggedEvent {
        private final String name;
        private final Bundle parameters;
        private final String packageName;

        LoggedEvent(String name, Bundle parameters, String packageName) {
            this.name = name;
            this.parameters = parameters;
            this.packageName = packageName;
        }

        public String getName() {
            return name;
        }

        public Bundle getParameters() {
            return new Bundle(parameters);
        }

        /** The package of the context the logger was made with, or null. */
        public String getPackageName() {
            return packageName;
        }

        @Override
        public String toString() {
            return name + " " + parameters;
        }
    }
}
