/*
 * Holds one provider per use case. On each get(), it asks every provider for an instance and
 * passes the seven results to MainViewModel's constructor by position. create() is a static
 * shortcut to the constructor with the same argument order. The factory keeps no other state, so
 * whether repeated get() calls share use case instances depends only on what the providers return.
 */
package com.welrovan.samsungclub.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.welrovan.samsungclub.usecase.ExchangeBeneficioUseCase;
import com.welrovan.samsungclub.usecase.GetBeneficioUseCase;
import com.welrovan.samsungclub.usecase.GetCategoriasUseCase;
import com.welrovan.samsungclub.usecase.GetDestacadosUseCase;
import com.welrovan.samsungclub.usecase.GetLocalesCercanos;
import com.welrovan.samsungclub.usecase.GetNearbyBeneficiosUseCase;
import com.welrovan.samsungclub.usecase.GetTiposUseCase;

/**
 * Builds a MainViewModel from its seven use cases, in the order of MainViewModel's constructor.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
    /**
     * The field order mirrors the constructor and get(). The seven provider types all differ, so
     * each field can only take a provider of its own type.
     */
    private final Provider<GetCategoriasUseCase> beneficiosCategoriasUseCaseProvider;
    private final Provider<GetNearbyBeneficiosUseCase> beneficiosCercanosUseCaseProvider;
    private final Provider<GetDestacadosUseCase> beneficiosDestacadoUseCaseProvider;
    private final Provider<GetBeneficioUseCase> beneficiosByIdUseCaseProvider;
    private final Provider<GetTiposUseCase> beneficiosTiposUseCaseProvider;
    private final Provider<GetLocalesCercanos> beneficiosLocalesCercanosUseCaseProvider;
    private final Provider<ExchangeBeneficioUseCase> beneficiosCanjearUseCaseProvider;

    /**
     * The providers are stored without being read; none of them is asked for anything until get()
     * runs.
     */
    public MainViewModelFactory(Provider<GetCategoriasUseCase> beneficiosCategoriasUseCaseProvider,
            Provider<GetNearbyBeneficiosUseCase> beneficiosCercanosUseCaseProvider,
            Provider<GetDestacadosUseCase> beneficiosDestacadoUseCaseProvider,
            Provider<GetBeneficioUseCase> beneficiosByIdUseCaseProvider,
            Provider<GetTiposUseCase> beneficiosTiposUseCaseProvider,
            Provider<GetLocalesCercanos> beneficiosLocalesCercanosUseCaseProvider,
            Provider<ExchangeBeneficioUseCase> beneficiosCanjearUseCaseProvider) {
        this.beneficiosCategoriasUseCaseProvider = beneficiosCategoriasUseCaseProvider;
        this.beneficiosCercanosUseCaseProvider = beneficiosCercanosUseCaseProvider;
        this.beneficiosDestacadoUseCaseProvider = beneficiosDestacadoUseCaseProvider;
        this.beneficiosByIdUseCaseProvider = beneficiosByIdUseCaseProvider;
        this.beneficiosTiposUseCaseProvider = beneficiosTiposUseCaseProvider;
        this.beneficiosLocalesCercanosUseCaseProvider = beneficiosLocalesCercanosUseCaseProvider;
        this.beneficiosCanjearUseCaseProvider = beneficiosCanjearUseCaseProvider;
    }

    @Override
    public MainViewModel get() {
        // Providers are read here rather than in the constructor, so each view model receives
        // whatever the providers yield at that moment. The argument order is the one
        // MainViewModel's constructor expects.
        return new MainViewModel(beneficiosCategoriasUseCaseProvider.get(),
                beneficiosCercanosUseCaseProvider.get(),
                beneficiosDestacadoUseCaseProvider.get(),
                beneficiosByIdUseCaseProvider.get(),
                beneficiosTiposUseCaseProvider.get(),
                beneficiosLocalesCercanosUseCaseProvider.get(),
                beneficiosCanjearUseCaseProvider.get());
    }

    /**
     * Takes the same seven providers in the constructor's order and only passes them on.
     */
    public static MainViewModelFactory create(Provider<GetCategoriasUseCase> beneficiosCategoriasUseCaseProvider,
            Provider<GetNearbyBeneficiosUseCase> beneficiosCercanosUseCaseProvider,
            Provider<GetDestacadosUseCase> beneficiosDestacadoUseCaseProvider,
            Provider<GetBeneficioUseCase> beneficiosByIdUseCaseProvider,
            Provider<GetTiposUseCase> beneficiosTiposUseCaseProvider,
            Provider<GetLocalesCercanos> beneficiosLocalesCercanosUseCaseProvider,
            Provider<ExchangeBeneficioUseCase> beneficiosCanjearUseCaseProvider) {
        return new MainViewModelFactory(beneficiosCategoriasUseCaseProvider, beneficiosCercanosUseCaseProvider,
                beneficiosDestacadoUseCaseProvider, beneficiosByIdUseCaseProvider, beneficiosTiposUseCaseProvider,
                beneficiosLocalesCercanosUseCaseProvider, beneficiosCanjearUseCaseProvider);
    }
}
