/*
 * Dagger factory that builds a DetailViewModel from four use-case providers. get delegates to the
 * static provideInstance, which resolves each provider once and passes the results to the
 * constructor. create wraps the providers in a new factory. newDetailsViewModel builds the model
 * from already-resolved use cases without touching any provider. The factory keeps no instance, so
 * every get yields a new DetailViewModel.
 */
package com.welrovan.samsungclub.ui.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.welrovan.samsungclub.usecase.DeleteBeneficioUseCase;
import com.welrovan.samsungclub.usecase.GetCanjeadoUseCase;
import com.welrovan.samsungclub.usecase.GetLocalesCercanos;
import com.welrovan.samsungclub.usecase.SalvarBeneficio;

public final class DetailsViewModelFactory implements Factory<DetailViewModel> {
    private final Provider<GetCanjeadoUseCase> beneficiosCanjeadosUseCaseProvider;
    private final Provider<GetLocalesCercanos> beneficiosLocalesCercanosUseCaseProvider;
    private final Provider<SalvarBeneficio> beneficiosSalvarFavoritoCaseProvider;
    private final Provider<DeleteBeneficioUseCase> beneficiosBorrarFavoritoCaseProvider;

    public DetailsViewModelFactory(Provider<GetCanjeadoUseCase> beneficiosCanjeadosUseCaseProvider,
            Provider<GetLocalesCercanos> beneficiosLocalesCercanosUseCaseProvider,
            Provider<SalvarBeneficio> beneficiosSalvarFavoritoCaseProvider,
            Provider<DeleteBeneficioUseCase> beneficiosBorrarFavoritoCaseProvider) {
        this.beneficiosCanjeadosUseCaseProvider = beneficiosCanjeadosUseCaseProvider;
        this.beneficiosLocalesCercanosUseCaseProvider = beneficiosLocalesCercanosUseCaseProvider;
        this.beneficiosSalvarFavoritoCaseProvider = beneficiosSalvarFavoritoCaseProvider;
        this.beneficiosBorrarFavoritoCaseProvider = beneficiosBorrarFavoritoCaseProvider;
    }

    @Override
    public DetailViewModel get() {
        // Delegating keeps provider resolution in one static method, shared with callers that hold
        // the providers but no factory instance.
        return provideInstance(this.beneficiosCanjeadosUseCaseProvider, this.beneficiosLocalesCercanosUseCaseProvider, this.beneficiosSalvarFavoritoCaseProvider, this.beneficiosBorrarFavoritoCaseProvider);
    }

    public static DetailViewModel provideInstance(Provider<GetCanjeadoUseCase> beneficiosCanjeadosUseCaseProvider,
            Provider<GetLocalesCercanos> beneficiosLocalesCercanosUseCaseProvider,
            Provider<SalvarBeneficio> beneficiosSalvarFavoritoCaseProvider,
            Provider<DeleteBeneficioUseCase> beneficiosBorrarFavoritoCaseProvider) {
        // Providers are resolved in constructor-argument order, GetCanjeadoUseCase first and
        // DeleteBeneficioUseCase last; if one get throws, the later ones are not called and no
        // view model is built.
        return new DetailViewModel(beneficiosCanjeadosUseCaseProvider.get(),
                beneficiosLocalesCercanosUseCaseProvider.get(),
                beneficiosSalvarFavoritoCaseProvider.get(),
                beneficiosBorrarFavoritoCaseProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called, so dependencies are
     * fetched per view model rather than at creation.
     */
    public static DetailsViewModelFactory create(Provider<GetCanjeadoUseCase> beneficiosCanjeadosUseCaseProvider,
            Provider<GetLocalesCercanos> beneficiosLocalesCercanosUseCaseProvider,
            Provider<SalvarBeneficio> beneficiosSalvarFavoritoCaseProvider,
            Provider<DeleteBeneficioUseCase> beneficiosBorrarFavoritoCaseProvider) {
        return new DetailsViewModelFactory(beneficiosCanjeadosUseCaseProvider, beneficiosLocalesCercanosUseCaseProvider, beneficiosSalvarFavoritoCaseProvider, beneficiosBorrarFavoritoCaseProvider);
    }

    /**
     * Bypasses providers entirely when the four use cases are already at hand; the result matches
     * what provideInstance builds once each provider has been resolved.
     */
    public static DetailViewModel newDetailsViewModel(GetCanjeadoUseCase beneficiosCanjeadosUseCase,
            GetLocalesCercanos beneficiosLocalesCercanosUseCase, SalvarBeneficio beneficiosSalvarFavoritoCase,
            DeleteBeneficioUseCase beneficiosBorrarFavoritoCase) {
        return new DetailViewModel(beneficiosCanjeadosUseCase, beneficiosLocalesCercanosUseCase, beneficiosSalvarFavoritoCase, beneficiosBorrarFavoritoCase);
    }
}
