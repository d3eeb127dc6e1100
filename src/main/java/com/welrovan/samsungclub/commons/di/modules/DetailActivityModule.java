package com.welrovan.samsungclub.commons.di.modules;

import androidx.fragment.app.Fragment;

import com.welrovan.samsungclub.ui.detail.BeneficioDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the BeneficioDetailFragment injector. It cannot be instantiated and only
 * declares the binding.
 */
public abstract class DetailActivityModule {

    private DetailActivityModule() {
    }

    /**
     * Exposes the detail subcomponent builder as a Fragment injector factory.
     */
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(DetailActivitySubcomponent.Builder builder);

    public interface DetailActivitySubcomponent extends AndroidInjector<BeneficioDetailFragment> {

        abstract class Builder extends AndroidInjector.Builder<BeneficioDetailFragment> {
        }
    }
}
