/*
 * Dagger members injector that fills the dependency fields of a BeneficioDetailFragment. It holds
 * one Provider per dependency and, on each injectMembers call, asks every provider for a value and
 * writes it into the fragment. The view-model factory, location service and preferences go through
 * FragmentInjector's static helpers. The navigator is written through this class's own
 * injectNavigator, which is also public for callers that already hold a Navigator.
 */
package com.welrovan.samsungclub.ui.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.welrovan.samsungclub.commons.activity.FragmentInjector;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.services.LocationService;
import com.welrovan.samsungclub.navigations.Navigator;

public final class DetailsMembersInjector implements MembersInjector<BeneficioDetailFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<LocationService> samsungLocationProvider;
    private final Provider<AppPreferences> sharedPreferencesProvider;
    private final Provider<Navigator> navigatorProvider;

    public DetailsMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LocationService> samsungLocationProvider,
            Provider<AppPreferences> sharedPreferencesProvider, Provider<Navigator> navigatorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.samsungLocationProvider = samsungLocationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<BeneficioDetailFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<LocationService> samsungLocationProvider, Provider<AppPreferences> sharedPreferencesProvider,
            Provider<Navigator> navigatorProvider) {
        return new DetailsMembersInjector(viewModelFactoryProvider, samsungLocationProvider, sharedPreferencesProvider,
                navigatorProvider);
    }

    /**
     * Each call invokes get on all four providers again, so whether the fragment receives shared
     * or new objects depends on how those providers are scoped; a null provider fails here with
     * NullPointerException.
     */
    public void injectMembers(BeneficioDetailFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(instance, this.samsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(instance, this.sharedPreferencesProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
    }

    /**
     * Assigns the fragment's navigator field directly, which only compiles while that field is
     * visible to this package, so this injector has to stay beside BeneficioDetailFragment.
     */
    public static void injectNavigator(BeneficioDetailFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
