/*
 * Dagger factory that builds a Navigator from a UserAuthenticator. get resolves the provider and
 * hands it to provideInstance, so each call builds a new Navigator. newNavigator skips the
 * provider when the authenticator is already at hand.
 */
package com.welrovan.samsungclub.navigations;

import com.welrovan.samsungclub.ui.login.UserAuthenticator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<Navigator> {
    private final Provider<UserAuthenticator> authenticatorProvider;

    public NavigatorFactory(Provider<UserAuthenticator> authenticatorProvider) {
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public Navigator get() {
        return provideInstance(this.authenticatorProvider);
    }

    public static Navigator provideInstance(Provider<UserAuthenticator> authenticatorProvider) {
        // The provider is resolved at call time, so the Navigator gets whatever instance the
        // binding yields at that moment.
        return new Navigator(authenticatorProvider.get());
    }

    public static NavigatorFactory create(Provider<UserAuthenticator> authenticatorProvider) {
        return new NavigatorFactory(authenticatorProvider);
    }

    public static Navigator newNavigator(UserAuthenticator authenticator) {
        return new Navigator(authenticator);
    }
}
