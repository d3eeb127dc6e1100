/*
 * Supplies a FusedLocationProviderClient by taking a Context from its provider and calling
 * AppModule.provideFusedLocationProviderClient. get delegates to provideInstance, which reads the
 * Context at call time and passes it to the proxy method, where a null result is rejected. The
 * static create only wraps the module and the provider, so it does no lookups.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public FusedLocationProviderClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideInstance(module, contextProvider);
  }

  public static FusedLocationProviderClient provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched anew on each call, so whatever the Context provider returns at that
    // moment is what the module receives.
    return proxyProvideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static FusedLocationProviderClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new FusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient proxyProvideFusedLocationProviderClient(AppModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
