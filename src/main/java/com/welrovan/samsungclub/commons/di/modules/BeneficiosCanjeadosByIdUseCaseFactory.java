/*
 * Produces a GetCanjeadoUseCase, the singular variant, by taking a BeneficiosRepository from its
 * provider and calling BeneficiosUseCaseModule.providesBeneficiosCanjeadosByIdUseCase. Control
 * passes from get to provideInstance and then to the proxy method, which checks the result for
 * null. Neither field changes after construction, and nothing is cached between calls.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.GetCanjeadoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BeneficiosCanjeadosByIdUseCaseFactory implements Factory<GetCanjeadoUseCase> {
  private final BeneficiosUseCaseModule module;

  /**
   * This is a provider, not a repository, so the lookup is deferred until get runs, and it repeats
   * on every call.
   */
  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public BeneficiosCanjeadosByIdUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  @Override
  public GetCanjeadoUseCase get() {
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static GetCanjeadoUseCase provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return proxyProvidesBeneficiosCanjeadosByIdUseCase(module, beneficioRepositoryProvider.get());
  }

  public static BeneficiosCanjeadosByIdUseCaseFactory create(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new BeneficiosCanjeadosByIdUseCaseFactory(module, beneficioRepositoryProvider);
  }

  public static GetCanjeadoUseCase proxyProvidesBeneficiosCanjeadosByIdUseCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    // A null from the module method becomes a NullPointerException here rather than reaching
    // whoever requested the use case.
    return Preconditions.checkNotNull(instance.providesBeneficiosCanjeadosByIdUseCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
