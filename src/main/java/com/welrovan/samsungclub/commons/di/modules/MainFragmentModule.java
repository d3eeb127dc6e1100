package com.welrovan.samsungclub.commons.di.modules;

import androidx.fragment.app.Fragment;

import com.welrovan.samsungclub.ui.main.MainFragment;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the MainFragment injector. It cannot be instantiated.
 */
public abstract class MainFragmentModule {

    private MainFragmentModule() {
    }

    /**
     * Exposes the main subcomponent builder as a Fragment injector factory.
     */
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(Subcomponent.Builder builder);

    /**
     * Injector for a single MainFragment. Each injected fragment gets its own, created through
     * Builder.
     */
    public interface Subcomponent extends AndroidInjector<MainFragment> {

        abstract class Builder extends AndroidInjector.Builder<MainFragment> {
        }
    }
}
