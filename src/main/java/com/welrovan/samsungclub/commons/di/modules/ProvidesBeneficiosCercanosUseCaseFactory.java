/*
 * Supplies a GetNearbyBeneficiosUseCase from a BeneficiosRepository. get calls provideInstance,
 * which takes the repository from its provider and hands it to the proxy method. The proxy method
 * calls BeneficiosUseCaseModule.providesBeneficiosCercanosUseCase and checks the result for null.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.GetNearbyBeneficiosUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesBeneficiosCercanosUseCaseFactory implements Factory<GetNearbyBeneficiosUseCase> {
  private final BeneficiosUseCaseModule module;

  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public ProvidesBeneficiosCercanosUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  /**
   * No instance is kept; each get fetches the repository again and asks the module for another use
   * case.
   */
  @Override
  public GetNearbyBeneficiosUseCase get() {
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static GetNearbyBeneficiosUseCase provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return proxyProvidesBeneficiosCercanosUseCase(module, beneficioRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores both arguments and resolves nothing yet.
   */
  public static ProvidesBeneficiosCercanosUseCaseFactory create(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new ProvidesBeneficiosCercanosUseCaseFactory(module, beneficioRepositoryProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the shown message rather than
   * reaching callers.
   */
  public static GetNearbyBeneficiosUseCase proxyProvidesBeneficiosCercanosUseCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    return Preconditions.checkNotNull(instance.providesBeneficiosCercanosUseCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
