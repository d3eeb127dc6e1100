/*
 * Dagger factory for NetworkChecker. get takes a Context from the provider and builds a new
 * checker on every call, with no caching. create wraps a provider in a factory, and
 * newNetworkChecker builds a checker straight from a Context.
 */
package com.welrovan.samsungclub.commons.functional;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkCheckerFactory implements Factory<NetworkChecker> {
    private final Provider<Context> contextProvider;

    public NetworkCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkChecker get() {
        return provideInstance(contextProvider);
    }

    public static NetworkChecker provideInstance(Provider<Context> contextProvider) {
        return new NetworkChecker(contextProvider.get());
    }

    public static NetworkCheckerFactory create(Provider<Context> contextProvider) {
        return new NetworkCheckerFactory(contextProvider);
    }

    public static NetworkChecker newNetworkChecker(Context context) {
        return new NetworkChecker(context);
    }
}
