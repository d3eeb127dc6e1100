/*
 * Dagger factory that builds a BeneficiosRepository from a Retrofit and a NetworkChecker, each
 * supplied through a Provider. get() hands both providers to provideInstance, which reads them and
 * constructs a new repository on every call. create wraps the providers in a factory, and
 * newBeneficioRepository builds from instances the caller already holds.
 */
package com.welrovan.samsungclub.beneficios;

import com.welrovan.samsungclub.commons.functional.NetworkChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BeneficioRepositoryFactory implements Factory<BeneficiosRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkChecker> networkHandlerProvider;

  public BeneficioRepositoryFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkChecker> networkHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public BeneficiosRepository get() {
    return provideInstance(retrofitProvider, networkHandlerProvider);
  }

  public static BeneficiosRepository provideInstance(Provider<Retrofit> retrofitProvider,
      Provider<NetworkChecker> networkHandlerProvider) {
    // Retrofit is read from its provider before the NetworkChecker, following Java's left-to-right
    // argument order.
    return new BeneficiosRepository(retrofitProvider.get(), networkHandlerProvider.get());
  }

  public static BeneficioRepositoryFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkChecker> networkHandlerProvider) {
    return new BeneficioRepositoryFactory(retrofitProvider, networkHandlerProvider);
  }

  /**
   * Builds the same repository as provideInstance, but from ready instances with no provider
   * lookup.
   */
  public static BeneficiosRepository newBeneficioRepository(Retrofit retrofit,
      NetworkChecker networkHandler) {
    return new BeneficiosRepository(retrofit, networkHandler);
  }
}
