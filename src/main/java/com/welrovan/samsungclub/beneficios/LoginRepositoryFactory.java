/*
 * Dagger factory for LoginRepository. get() passes its Retrofit and NetworkChecker providers to
 * provideInstance, which reads both and constructs a new LoginRepository each time. create wraps
 * the providers, and newLoginRepository takes ready instances.
 */
package com.welrovan.samsungclub.beneficios;

import com.welrovan.samsungclub.commons.functional.NetworkChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkChecker> networkHandlerProvider;

  public LoginRepositoryFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkChecker> networkHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public LoginRepository get() {
    return provideInstance(retrofitProvider, networkHandlerProvider);
  }

  public static LoginRepository provideInstance(Provider<Retrofit> retrofitProvider,
      Provider<NetworkChecker> networkHandlerProvider) {
    // LoginRepository's constructor rejects null for either argument, so a provider that returns
    // null fails here with an exception from Kotlin's parameter checks.
    return new LoginRepository(retrofitProvider.get(), networkHandlerProvider.get());
  }

  public static LoginRepositoryFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkChecker> networkHandlerProvider) {
    return new LoginRepositoryFactory(retrofitProvider, networkHandlerProvider);
  }

  public static LoginRepository newLoginRepository(Retrofit retrofit,
      NetworkChecker networkHandler) {
    return new LoginRepository(retrofit, networkHandler);
  }
}
