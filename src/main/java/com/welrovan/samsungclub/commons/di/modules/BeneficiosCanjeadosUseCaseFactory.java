/*
 * Creates a GetCanjeadosUseCase, the plural variant, from a BeneficiosRepository by calling
 * BeneficiosUseCaseModule.providesBeneficiosCanjeadosUseCase. get delegates to the static
 * provideInstance, which pulls the repository from its provider and passes it to the null-checking
 * proxy method. Because the module builds a new object each time, two get calls return distinct
 * use cases.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.GetCanjeadosUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BeneficiosCanjeadosUseCaseFactory implements Factory<GetCanjeadosUseCase> {
  private final BeneficiosUseCaseModule module;

  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public BeneficiosCanjeadosUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  @Override
  public GetCanjeadosUseCase get() {
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static GetCanjeadosUseCase provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    // The provider is read only at this point, so create and the constructor do no lookups and
    // cannot fail because of the repository.
    return proxyProvidesBeneficiosCanjeadosUseCase(module, beneficioRepositoryProvider.get());
  }

  public static BeneficiosCanjeadosUseCaseFactory create(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new BeneficiosCanjeadosUseCaseFactory(module, beneficioRepositoryProvider);
  }

  public static GetCanjeadosUseCase proxyProvidesBeneficiosCanjeadosUseCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    // checkNotNull makes a null module result fail fast with this message.
    return Preconditions.checkNotNull(instance.providesBeneficiosCanjeadosUseCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
