/*
 * Builds a LocationService by passing a Context and a FusedLocationProviderClient to
 * AppModule.provideSamsungLocationProvider. get delegates to provideInstance, which reads both
 * providers at call time and hands the values to the proxy method, where a null result is
 * rejected. Both providers and the module are set once in the constructor. Every get call resolves
 * both dependencies again and gets whatever the module returns.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.welrovan.samsungclub.commons.services.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SamsungLocationProviderFactory implements Factory<LocationService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider can be backed by FusedLocationProviderClientFactory, which in turn needs a
   * Context, so one get call here may resolve a Context twice along separate paths.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public SamsungLocationProviderFactory(AppModule module, Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocationService get() {
    return provideInstance(module, contextProvider, fusedLocationProviderClientProvider);
  }

  public static LocationService provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    // The Context is read before the client because Java evaluates arguments left to right, so a
    // failure in the Context provider stops the call before the client is requested.
    return proxyProvideSamsungLocationProvider(module, contextProvider.get(), fusedLocationProviderClientProvider.get());
  }

  public static SamsungLocationProviderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new SamsungLocationProviderFactory(module, contextProvider, fusedLocationProviderClientProvider);
  }

  public static LocationService proxyProvideSamsungLocationProvider(AppModule instance,
      Context context, FusedLocationProviderClient fusedLocationProviderClient) {
    // A null LocationService from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSamsungLocationProvider(context, fusedLocationProviderClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
