/*
 * Dagger factory for FavoritesViewModel with a single GetFavoritos provider. get delegates to
 * provideInstance, which resolves the provider and constructs a new view model on every call.
 * newFavoritosViewModel takes a use case that is already resolved.
 */
package com.welrovan.samsungclub.ui.favoritos;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.welrovan.samsungclub.usecase.GetFavoritos;

public final class FavoritosViewModelFactory implements Factory<FavoritesViewModel> {
    private final Provider<GetFavoritos> beneficiosFavoritosUseCaseProvider;

    public FavoritosViewModelFactory(Provider<GetFavoritos> beneficiosFavoritosUseCaseProvider) {
        this.beneficiosFavoritosUseCaseProvider = beneficiosFavoritosUseCaseProvider;
    }

    @Override
    public FavoritesViewModel get() {
        return provideInstance(this.beneficiosFavoritosUseCaseProvider);
    }

    public static FavoritesViewModel provideInstance(Provider<GetFavoritos> beneficiosFavoritosUseCaseProvider) {
        return new FavoritesViewModel(beneficiosFavoritosUseCaseProvider.get());
    }

    /**
     * Stores the provider only; nothing is resolved until get runs.
     */
    public static FavoritosViewModelFactory create(Provider<GetFavoritos> beneficiosFavoritosUseCaseProvider) {
        return new FavoritosViewModelFactory(beneficiosFavoritosUseCaseProvider);
    }

    public static FavoritesViewModel newFavoritosViewModel(GetFavoritos beneficiosFavoritosUseCase) {
        return new FavoritesViewModel(beneficiosFavoritosUseCase);
    }
}
