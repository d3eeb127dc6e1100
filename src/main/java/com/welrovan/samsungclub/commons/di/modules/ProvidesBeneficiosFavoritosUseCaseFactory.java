/*
 * Supplies a GetFavoritos from a BeneficiosRepository. get calls provideInstance, which takes the
 * repository from its provider and hands it to the proxy method. The proxy method calls
 * BeneficiosUseCaseModule.providesBeneficiosFavoritosUseCase and checks the result for null.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.GetFavoritos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesBeneficiosFavoritosUseCaseFactory implements Factory<GetFavoritos> {
  private final BeneficiosUseCaseModule module;

  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public ProvidesBeneficiosFavoritosUseCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  /**
   * No instance is kept; each get fetches the repository again and asks the module for another
   * object.
   */
  @Override
  public GetFavoritos get() {
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static GetFavoritos provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return proxyProvidesBeneficiosFavoritosUseCase(module, beneficioRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores both arguments and resolves nothing yet.
   */
  public static ProvidesBeneficiosFavoritosUseCaseFactory create(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new ProvidesBeneficiosFavoritosUseCaseFactory(module, beneficioRepositoryProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the shown message rather than
   * reaching callers.
   */
  public static GetFavoritos proxyProvidesBeneficiosFavoritosUseCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    return Preconditions.checkNotNull(instance.providesBeneficiosFavoritosUseCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
