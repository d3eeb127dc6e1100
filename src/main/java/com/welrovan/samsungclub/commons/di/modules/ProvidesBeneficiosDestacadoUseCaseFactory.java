/*
 * Supplies a GetDestacadosUseCase from a BeneficiosRepository. get calls provideInstance, which
 * takes the repository from its provider and hands it to the proxy method. The proxy method calls
 * BeneficiosUseCaseModule.providesBeneficiosDestacadoUseCase and checks the result for null.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.GetDestacadosUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesBeneficiosDestacadoUseCaseFactory implements Factory<GetDestacadosUseCase> {
  private final BeneficiosUseCaseModule module;

  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public ProvidesBeneficiosDestacadoUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  /**
   * No instance is kept; each get fetches the repository again and asks the module for another use
   * case.
   */
  @Override
  public GetDestacadosUseCase get() {
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static GetDestacadosUseCase provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return proxyProvidesBeneficiosDestacadoUseCase(module, beneficioRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores both arguments and resolves nothing yet.
   */
  public static ProvidesBeneficiosDestacadoUseCaseFactory create(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new ProvidesBeneficiosDestacadoUseCaseFactory(module, beneficioRepositoryProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the shown message rather than
   * reaching callers.
   */
  public static GetDestacadosUseCase proxyProvidesBeneficiosDestacadoUseCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    return Preconditions.checkNotNull(instance.providesBeneficiosDestacadoUseCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
