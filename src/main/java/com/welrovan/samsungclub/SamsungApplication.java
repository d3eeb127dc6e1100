/*
 * Application entry point. onCreate stores the installed versionCode in a static field, then
 * builds the app component and injects this instance, which fills activityInjector. Activities get
 * their injector through activityInjector(), and other code reads the version through
 * Companion.getVersionCode() without needing a context.
 */
package com.welrovan.samsungclub;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.welrovan.samsungclub.commons.component.AppComponentImpl;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Builds the app component and hands each activity its injector.
 */
public final class SamsungApplication extends Application implements HasActivityInjector {
    public static final Companion Companion = new Companion();
    private static int versionCode;

    public DispatchingAndroidInjector<Activity> activityInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Kept static so the companion can return it anywhere; if the package lookup fails,
            // the value is 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        // Runs after the version is stored; until inject returns, activityInjector() returns null.
        AppComponentImpl.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The installed package's versionCode, read when the application starts. */
        public final int getVersionCode() {
            return versionCode;
        }
    }
}
