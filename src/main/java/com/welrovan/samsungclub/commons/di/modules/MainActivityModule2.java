package com.welrovan.samsungclub.commons.di.modules;

import androidx.fragment.app.Fragment;

import com.welrovan.samsungclub.ui.main.MainFragment;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the MainFragment injector. It cannot be instantiated.
 */
public abstract class MainActivityModule2 {

    private MainActivityModule2() {
    }

    /**
     * Exposes the main subcomponent builder as a Fragment injector factory.
     */
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    public interface MainActivitySubcomponent extends AndroidInjector<MainFragment> {

        abstract class Builder extends AndroidInjector.Builder<MainFragment> {
        }
    }
}
