/*
 * Supplies a ChequeoVersionUseCase from a LoginRepository rather than the BeneficiosRepository its
 * sibling factories use. get calls provideInstance, which takes the repository from its provider
 * and hands it to the proxy method. The proxy method calls
 * BeneficiosUseCaseModule.providesChequeoVersionUseCase and checks the result for null.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.LoginRepository;
import com.welrovan.samsungclub.usecase.ChequeoVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesChequeoVersionUseCaseFactory implements Factory<ChequeoVersionUseCase> {
  private final BeneficiosUseCaseModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ProvidesChequeoVersionUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * No instance is kept; each get fetches the repository again and asks the module for another use
   * case.
   */
  @Override
  public ChequeoVersionUseCase get() {
    return provideInstance(module, loginRepositoryProvider);
  }

  public static ChequeoVersionUseCase provideInstance(BeneficiosUseCaseModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    return proxyProvidesChequeoVersionUseCase(module, loginRepositoryProvider.get());
  }

  public static ProvidesChequeoVersionUseCaseFactory create(BeneficiosUseCaseModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ProvidesChequeoVersionUseCaseFactory(module, loginRepositoryProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the shown message rather than
   * reaching callers.
   */
  public static ChequeoVersionUseCase proxyProvidesChequeoVersionUseCase(
      BeneficiosUseCaseModule instance, LoginRepository loginRepository) {
    return Preconditions.checkNotNull(instance.providesChequeoVersionUseCase(loginRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
