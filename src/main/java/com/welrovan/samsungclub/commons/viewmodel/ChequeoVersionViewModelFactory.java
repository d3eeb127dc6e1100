/*
 * Builds ChequeoVersionViewModel instances for Dagger from a Provider of the use case. get
 * delegates to provideInstance, which asks the provider for a use case and builds a new view model
 * on every call. create wraps a provider in a factory, and newChequeoVersionViewModel skips the
 * provider and uses a use case the caller already holds.
 */
package com.welrovan.samsungclub.commons.viewmodel;

import com.welrovan.samsungclub.usecase.ChequeoVersionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChequeoVersionViewModelFactory implements Factory<ChequeoVersionViewModel> {
    private final Provider<ChequeoVersionUseCase> chequeoVersionUseCaseProvider;

    @Override
    public ChequeoVersionViewModel get() {
        return provideInstance(chequeoVersionUseCaseProvider);
    }

    public static ChequeoVersionViewModel provideInstance(Provider<ChequeoVersionUseCase> chequeoVersionUseCaseProvider) {
        // Provider.get runs once per view model. Whether the use case is shared between view
        // models depends on how the provider is bound.
        return new ChequeoVersionViewModel(chequeoVersionUseCaseProvider.get());
    }

    public static ChequeoVersionViewModelFactory create(Provider<ChequeoVersionUseCase> chequeoVersionUseCaseProvider) {
        return new ChequeoVersionViewModelFactory(chequeoVersionUseCaseProvider);
    }

    public static ChequeoVersionViewModel newChequeoVersionViewModel(ChequeoVersionUseCase chequeoVersionUseCase) {
        return new ChequeoVersionViewModel(chequeoVersionUseCase);
    }

    public ChequeoVersionViewModelFactory(Provider<ChequeoVersionUseCase> chequeoVersionUseCaseProvider) {
        this.chequeoVersionUseCaseProvider = chequeoVersionUseCaseProvider;
    }
}
