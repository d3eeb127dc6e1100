/*
 * Supplies a GetBeneficioUseCase by fetching a BeneficiosRepository from its provider and passing
 * it to BeneficiosUseCaseModule.providesBeneficiosByIdUseCase. Calls flow from get through
 * provideInstance to the proxy method, which null-checks the module's result. The factory only
 * holds the module and the provider, and every get call builds a separate use case.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.GetBeneficioUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BeneficiosByIdUseCaseFactory implements Factory<GetBeneficioUseCase> {
  private final BeneficiosUseCaseModule module;

  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public BeneficiosByIdUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  @Override
  public GetBeneficioUseCase get() {
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static GetBeneficioUseCase provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    // The repository is resolved here, at request time, so building the factory through create
    // touches neither the provider nor the module.
    return proxyProvidesBeneficiosByIdUseCase(module, beneficioRepositoryProvider.get());
  }

  public static BeneficiosByIdUseCaseFactory create(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new BeneficiosByIdUseCaseFactory(module, beneficioRepositoryProvider);
  }

  public static GetBeneficioUseCase proxyProvidesBeneficiosByIdUseCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.providesBeneficiosByIdUseCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
