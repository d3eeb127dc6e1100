/*
 * get() takes the current AppPreferences from its provider and wraps it in a UserAuthenticator
 * whose signed-in flag starts out false.
 */
package com.welrovan.samsungclub.ui.login;

import com.welrovan.samsungclub.commons.functional.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UserAuthenticator over the app preferences; each get() creates a new one.
 */
public final class UserAuthenticatorFactory implements Factory<UserAuthenticator> {
    private final Provider<AppPreferences> sharedPreferencesProvider;

    public UserAuthenticatorFactory(Provider<AppPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public UserAuthenticator get() {
        return new UserAuthenticator(sharedPreferencesProvider.get());
    }

    /**
     * Static entry point that does nothing beyond calling the constructor.
     */
    public static UserAuthenticatorFactory create(Provider<AppPreferences> sharedPreferencesProvider) {
        return new UserAuthenticatorFactory(sharedPreferencesProvider);
    }
}
