package com.welrovan.samsungclub.commons.di.modules;

import androidx.fragment.app.Fragment;

import com.welrovan.samsungclub.ui.filtros.FiltrosFragment;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the FiltrosFragment injector. It cannot be instantiated.
 */
public abstract class FiltrosActivityModule2 {

    private FiltrosActivityModule2() {
    }

    /**
     * Exposes the filtros subcomponent builder as a Fragment injector factory.
     */
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(FiltrosActivitySubcomponent.Builder builder);

    public interface FiltrosActivitySubcomponent extends AndroidInjector<FiltrosFragment> {

        abstract class Builder extends AndroidInjector.Builder<FiltrosFragment> {
        }
    }
}
