package com.welrovan.samsungclub.commons.di.modules;

import androidx.fragment.app.Fragment;

import com.welrovan.samsungclub.ui.login.LoginFragment;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the LoginFragment injector. It cannot be instantiated.
 */
public abstract class LoginFragmentModule {

    private LoginFragmentModule() {
    }

    /**
     * Exposes the login subcomponent builder as a Fragment injector factory.
     */
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(Subcomponent.Builder builder);

    /**
     * Injector for a single LoginFragment. Each injected fragment gets its own, created through
     * Builder.
     */
    public interface Subcomponent extends AndroidInjector<LoginFragment> {

        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
