/*
 * Supplies a GetLocalesCercanos from a BeneficiosRepository. get calls provideInstance, which
 * takes the repository from its provider and hands it to the proxy method. The proxy method calls
 * BeneficiosUseCaseModule.providesBeneficiosLocalesCercanosUseCase and checks the result for null.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.GetLocalesCercanos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesBeneficiosLocalesCercanosUseCaseFactory implements Factory<GetLocalesCercanos> {
  private final BeneficiosUseCaseModule module;

  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public ProvidesBeneficiosLocalesCercanosUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  /**
   * No instance is kept; each get fetches the repository again and asks the module for another
   * object.
   */
  @Override
  public GetLocalesCercanos get() {
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static GetLocalesCercanos provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return proxyProvidesBeneficiosLocalesCercanosUseCase(module, beneficioRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores both arguments and resolves nothing yet.
   */
  public static ProvidesBeneficiosLocalesCercanosUseCaseFactory create(
      BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new ProvidesBeneficiosLocalesCercanosUseCaseFactory(module, beneficioRepositoryProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the shown message rather than
   * reaching callers.
   */
  public static GetLocalesCercanos proxyProvidesBeneficiosLocalesCercanosUseCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    return Preconditions.checkNotNull(instance.providesBeneficiosLocalesCercanosUseCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
