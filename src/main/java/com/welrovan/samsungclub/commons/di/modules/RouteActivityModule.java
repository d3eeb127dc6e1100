/*
 * Ties RouteActivity into per-activity injection: the abstract method exposes the Subcomponent's
 * Builder as an AndroidInjector.Factory for activities, and the private constructor prevents
 * instances.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.app.Activity;

import com.welrovan.samsungclub.navigations.RouteActivity;

import dagger.android.AndroidInjector;

public abstract class RouteActivityModule {
    private RouteActivityModule() {
    }

    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RouteActivityModule.Subcomponent.Builder builder);

    public interface Subcomponent extends AndroidInjector<RouteActivity> {
        abstract class Builder extends AndroidInjector.Builder<RouteActivity> {
        }
    }
}
