/*
 * Builds a DeleteBeneficioUseCase for Dagger from a BeneficiosRepository and a
 * BeneficiosUseCaseModule. The path runs from get to provideInstance to the proxy method, which
 * calls providesBeneficiosBorrarFavoritoCase and rejects a null result. The static create and
 * provideInstance methods let callers work without keeping a factory object, and create only
 * stores its arguments.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.usecase.DeleteBeneficioUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BeneficiosBorrarFavoritoCaseFactory implements Factory<DeleteBeneficioUseCase> {
  private final BeneficiosUseCaseModule module;

  private final Provider<BeneficiosRepository> beneficioRepositoryProvider;

  public BeneficiosBorrarFavoritoCaseFactory(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    this.module = module;
    this.beneficioRepositoryProvider = beneficioRepositoryProvider;
  }

  @Override
  public DeleteBeneficioUseCase get() {
    // Each call asks the provider for the repository again, and the module builds a new
    // DeleteBeneficioUseCase, so this factory never caches a result.
    return provideInstance(module, beneficioRepositoryProvider);
  }

  public static DeleteBeneficioUseCase provideInstance(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return proxyProvidesBeneficiosBorrarFavoritoCase(module, beneficioRepositoryProvider.get());
  }

  public static BeneficiosBorrarFavoritoCaseFactory create(BeneficiosUseCaseModule module,
      Provider<BeneficiosRepository> beneficioRepositoryProvider) {
    return new BeneficiosBorrarFavoritoCaseFactory(module, beneficioRepositoryProvider);
  }

  public static DeleteBeneficioUseCase proxyProvidesBeneficiosBorrarFavoritoCase(
      BeneficiosUseCaseModule instance, BeneficiosRepository beneficioRepository) {
    return Preconditions.checkNotNull(instance.providesBeneficiosBorrarFavoritoCase(beneficioRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
