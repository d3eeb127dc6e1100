/*
 * Declares an AndroidInjector subcomponent for CanjeadosFragment, together with a method that
 * exposes its Builder as an AndroidInjector.Factory for fragments. The private constructor
 * prevents instantiation from outside.
 */
package com.welrovan.samsungclub.commons.di.modules;

import androidx.fragment.app.Fragment;

import com.welrovan.samsungclub.ui.canjeados.CanjeadosFragment;

import dagger.android.AndroidInjector;

public abstract class CanjeadosFragmentModule {

    private CanjeadosFragmentModule() {
    }

    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(Subcomponent.Builder builder);

    public interface Subcomponent extends AndroidInjector<CanjeadosFragment> {

        abstract class Builder extends AndroidInjector.Builder<CanjeadosFragment> {
        }
    }
}
