/*
 * Supplies a GoogleApiClient by reading a Context from its provider and passing it to
 * AppModule.provideGoogleApiClient. Calls go from get to provideInstance to the proxy method,
 * which rejects a null result. The factory keeps only the module and the provider and adds no
 * caching of its own.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public GoogleApiClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    return provideInstance(module, contextProvider);
  }

  public static GoogleApiClient provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context lookup happens here, on every request, rather than when the factory is built
    // through create.
    return proxyProvideGoogleApiClient(module, contextProvider.get());
  }

  public static GoogleApiClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new GoogleApiClientFactory(module, contextProvider);
  }

  public static GoogleApiClient proxyProvideGoogleApiClient(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGoogleApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
