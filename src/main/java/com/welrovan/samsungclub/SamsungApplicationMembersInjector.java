/*
 * Static helper that writes the dispatching injector into SamsungApplication's public field.
 */
package com.welrovan.samsungclub;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the application's activity injector.
 */
public final class SamsungApplicationMembersInjector {
    private SamsungApplicationMembersInjector() {
    }

    public static void injectActivityInjector(SamsungApplication instance,
            DispatchingAndroidInjector<Activity> activityInjector) {
        // activityInjector() hands out this very instance.
        instance.activityInjector = activityInjector;
    }
}
