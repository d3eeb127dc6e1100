/*
 * Dagger factory for CanjeadosViewModel. On every call, get asks the provider for a
 * GetCanjeadosUseCase and builds a new view model with it, so repeated calls never share an
 * instance. newCanjeadosViewModel builds one from a use case already in hand.
 */
package com.welrovan.samsungclub.ui.canjeados;

import com.welrovan.samsungclub.usecase.GetCanjeadosUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CanjeadosViewModelFactory implements Factory<CanjeadosViewModel> {
    private final Provider<GetCanjeadosUseCase> beneficiosCanjeadosUseCaseProvider;

    public CanjeadosViewModelFactory(Provider<GetCanjeadosUseCase> beneficiosCanjeadosUseCaseProvider) {
        this.beneficiosCanjeadosUseCaseProvider = beneficiosCanjeadosUseCaseProvider;
    }

    @Override
    public CanjeadosViewModel get() {
        return provideInstance(this.beneficiosCanjeadosUseCaseProvider);
    }

    public static CanjeadosViewModel provideInstance(Provider<GetCanjeadosUseCase> beneficiosCanjeadosUseCaseProvider) {
        // A null use case from the provider throws in the view model's constructor check.
        return new CanjeadosViewModel(beneficiosCanjeadosUseCaseProvider.get());
    }

    public static CanjeadosViewModelFactory create(Provider<GetCanjeadosUseCase> beneficiosCanjeadosUseCaseProvider) {
        return new CanjeadosViewModelFactory(beneficiosCanjeadosUseCaseProvider);
    }

    public static CanjeadosViewModel newCanjeadosViewModel(GetCanjeadosUseCase useCase) {
        return new CanjeadosViewModel(useCase);
    }
}
