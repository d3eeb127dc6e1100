/*
 * Dagger members injector for FavoritosFragment, built the same way as the detail fragment
 * injector. Each injectMembers call reads all four providers and writes the results into the
 * fragment. The view-model factory, location service and preferences go through FragmentInjector's
 * static helpers. The navigator goes through this class's own injectNavigator.
 */
package com.welrovan.samsungclub.ui.favoritos;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.welrovan.samsungclub.commons.activity.FragmentInjector;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.services.LocationService;
import com.welrovan.samsungclub.navigations.Navigator;

public final class FavoritosMembersInjector implements MembersInjector<FavoritosFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<LocationService> samsungLocationProvider;
    private final Provider<AppPreferences> sharedPreferencesProvider;
    private final Provider<Navigator> navigatorProvider;

    public FavoritosMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LocationService> samsungLocationProvider,
            Provider<AppPreferences> sharedPreferencesProvider, Provider<Navigator> navigatorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.samsungLocationProvider = samsungLocationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<FavoritosFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<LocationService> samsungLocationProvider, Provider<AppPreferences> sharedPreferencesProvider,
            Provider<Navigator> navigatorProvider) {
        return new FavoritosMembersInjector(viewModelFactoryProvider, samsungLocationProvider, sharedPreferencesProvider, navigatorProvider);
    }

    /**
     * Providers are read afresh on each call and none of their results is null-checked here; the
     * order matches the detail injector, with the navigator set last.
     */
    public void injectMembers(FavoritosFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(instance, this.samsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(instance, this.sharedPreferencesProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
    }

    /**
     * Direct write to FavoritosFragment's navigator field, which must be visible to this package;
     * public and static so a caller with a ready Navigator can set it without building an
     * injector.
     */
    public static void injectNavigator(FavoritosFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
