/*
 * Holds one factory method per use case, and each one wraps its repository argument in a newly
 * constructed use case object. Twelve methods take a BeneficiosRepository, while the last,
 * providesChequeoVersionUseCase, takes a LoginRepository. The class has no fields, so its methods
 * share no state and can be called in any order. The ...Factory classes in this package reach
 * these methods through their proxy methods and turn a null result into a NullPointerException.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.beneficios.BeneficiosRepository;
import com.welrovan.samsungclub.beneficios.LoginRepository;
import com.welrovan.samsungclub.usecase.ChequeoVersionUseCase;
import com.welrovan.samsungclub.usecase.DeleteBeneficioUseCase;
import com.welrovan.samsungclub.usecase.ExchangeBeneficioUseCase;
import com.welrovan.samsungclub.usecase.GetBeneficioUseCase;
import com.welrovan.samsungclub.usecase.GetCanjeadoUseCase;
import com.welrovan.samsungclub.usecase.GetCanjeadosUseCase;
import com.welrovan.samsungclub.usecase.GetCategoriasUseCase;
import com.welrovan.samsungclub.usecase.GetDestacadosUseCase;
import com.welrovan.samsungclub.usecase.GetFavoritos;
import com.welrovan.samsungclub.usecase.GetLocalesCercanos;
import com.welrovan.samsungclub.usecase.GetNearbyBeneficiosUseCase;
import com.welrovan.samsungclub.usecase.GetTiposUseCase;
import com.welrovan.samsungclub.usecase.SalvarBeneficio;

public final class BeneficiosUseCaseModule {

    /**
     * Every call returns a separate GetDestacadosUseCase. Two consumers share an instance only if
     * a caller keeps and reuses one.
     */
    public final GetDestacadosUseCase providesBeneficiosDestacadoUseCase(BeneficiosRepository beneficioRepository) {
        return new GetDestacadosUseCase(beneficioRepository);
    }

    public final GetCategoriasUseCase providesBeneficiosCategoriasUseCase(BeneficiosRepository beneficioRepository) {
        return new GetCategoriasUseCase(beneficioRepository);
    }

    public final GetNearbyBeneficiosUseCase providesBeneficiosCercanosUseCase(BeneficiosRepository beneficioRepository) {
        return new GetNearbyBeneficiosUseCase(beneficioRepository);
    }

    public final GetBeneficioUseCase providesBeneficiosByIdUseCase(BeneficiosRepository beneficioRepository) {
        return new GetBeneficioUseCase(beneficioRepository);
    }

    public final GetTiposUseCase providesBeneficiosTiposUseCase(BeneficiosRepository beneficioRepository) {
        return new GetTiposUseCase(beneficioRepository);
    }

    public final GetLocalesCercanos providesBeneficiosLocalesCercanosUseCase(BeneficiosRepository beneficioRepository) {
        return new GetLocalesCercanos(beneficioRepository);
    }

    public final ExchangeBeneficioUseCase providesBeneficiosCanjearUseCase(BeneficiosRepository beneficioRepository) {
        return new ExchangeBeneficioUseCase(beneficioRepository);
    }

    /**
     * The singular GetCanjeadoUseCase here and the plural GetCanjeadosUseCase further down are
     * different types, and they are built for BeneficiosCanjeadosByIdUseCaseFactory and
     * BeneficiosCanjeadosUseCaseFactory respectively.
     */
    public final GetCanjeadoUseCase providesBeneficiosCanjeadosByIdUseCase(BeneficiosRepository beneficioRepository) {
        return new GetCanjeadoUseCase(beneficioRepository);
    }

    public final GetFavoritos providesBeneficiosFavoritosUseCase(BeneficiosRepository beneficioRepository) {
        return new GetFavoritos(beneficioRepository);
    }

    public final SalvarBeneficio providesBeneficiosSalvarFavoritoCase(BeneficiosRepository beneficioRepository) {
        return new SalvarBeneficio(beneficioRepository);
    }

    /**
     * BeneficiosBorrarFavoritoCaseFactory calls this method through its proxy and rejects null, so
     * this method must keep returning a non-null object.
     */
    public final DeleteBeneficioUseCase providesBeneficiosBorrarFavoritoCase(BeneficiosRepository beneficioRepository) {
        return new DeleteBeneficioUseCase(beneficioRepository);
    }

    public final GetCanjeadosUseCase providesBeneficiosCanjeadosUseCase(BeneficiosRepository beneficioRepository) {
        return new GetCanjeadosUseCase(beneficioRepository);
    }

    /**
     * This is the only method that needs a LoginRepository, so resolving ChequeoVersionUseCase
     * depends on that binding rather than on BeneficiosRepository.
     */
    public final ChequeoVersionUseCase providesChequeoVersionUseCase(LoginRepository loginRepository) {
        return new ChequeoVersionUseCase(loginRepository);
    }
}
