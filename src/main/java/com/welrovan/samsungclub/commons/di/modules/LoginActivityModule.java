/*
 * Ties LoginActivity into per-activity injection: the abstract method exposes the Subcomponent's
 * Builder as an AndroidInjector.Factory for activities, and the private constructor prevents
 * instances.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.app.Activity;

import com.welrovan.samsungclub.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {

    private LoginActivityModule() {
    }

    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(Subcomponent.Builder builder);

    public interface Subcomponent extends AndroidInjector<LoginActivity> {

        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }

    }

}
