/*
 * Ties CanjeadosActivity into per-activity injection: the abstract method exposes the
 * Subcomponent's Builder as an AndroidInjector.Factory for activities, and the private constructor
 * prevents instances.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.app.Activity;

import com.welrovan.samsungclub.ui.canjeados.CanjeadosActivity;

import dagger.android.AndroidInjector;

public abstract class CanjeadosActivityModule {

    private CanjeadosActivityModule() {
    }

    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(Subcomponent.Builder builder);

    public interface Subcomponent extends AndroidInjector<CanjeadosActivity> {

        abstract class Builder extends AndroidInjector.Builder<CanjeadosActivity> {
        }

    }

}
