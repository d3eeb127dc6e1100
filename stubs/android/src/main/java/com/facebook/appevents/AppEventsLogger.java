/*
 * Stand-in (stubs/android) for the Facebook SDK's AppEventsLogger, which is not served.
 * Nothing is sent anywhere: the app's events are dropped.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
