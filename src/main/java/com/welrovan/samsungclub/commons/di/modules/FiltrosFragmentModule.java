/*
 * Declares an AndroidInjector subcomponent for FiltrosFragment, together with a method that
 * exposes its Builder as an AndroidInjector.Factory for fragments. The private constructor blocks
 * outside instantiation.
 */
package com.welrovan.samsungclub.commons.di.modules;

import androidx.fragment.app.Fragment;

import com.welrovan.samsungclub.ui.filtros.FiltrosFragment;

import dagger.android.AndroidInjector;

public abstract class FiltrosFragmentModule {

    private FiltrosFragmentModule() {
    }

    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(Subcomponent.Builder builder);

    public interface Subcomponent extends AndroidInjector<FiltrosFragment> {

        abstract class Builder extends AndroidInjector.Builder<FiltrosFragment> {
        }
    }
}
