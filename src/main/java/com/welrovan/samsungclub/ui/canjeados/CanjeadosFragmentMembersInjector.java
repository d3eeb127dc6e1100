/*
 * Dagger members injector for CanjeadosFragment. injectMembers pulls one value from each of its
 * four providers. It writes the view-model factory, location service and preferences through
 * FragmentInjector's shared static methods. The navigator goes into the fragment's own field
 * through injectNavigator, which callers holding a Navigator can also use alone.
 */
package com.welrovan.samsungclub.ui.canjeados;

import androidx.lifecycle.ViewModelProvider;

import com.welrovan.samsungclub.commons.activity.FragmentInjector;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.services.LocationService;
import com.welrovan.samsungclub.navigations.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CanjeadosFragmentMembersInjector implements MembersInjector<CanjeadosFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<LocationService> samsungLocationProvider;
    private final Provider<AppPreferences> sharedPreferencesProvider;
    private final Provider<Navigator> navigatorProvider;

    public CanjeadosFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LocationService> samsungLocationProvider, Provider<AppPreferences> sharedPreferencesProvider, Provider<Navigator> navigatorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.samsungLocationProvider = samsungLocationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<CanjeadosFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LocationService> samsungLocationProvider, Provider<AppPreferences> sharedPreferencesProvider, Provider<Navigator> navigatorProvider) {
        return new CanjeadosFragmentMembersInjector(viewModelFactoryProvider, samsungLocationProvider, sharedPreferencesProvider, navigatorProvider);
    }

    /**
     * Values are fetched in call order, so the navigator is resolved last. If an earlier provider
     * throws, the later fields stay unset.
     */
    public void injectMembers(CanjeadosFragment fragment) {
        FragmentInjector.injectViewModelFactory(fragment, this.viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(fragment, this.samsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(fragment, this.sharedPreferencesProvider.get());
        injectNavigator(fragment, this.navigatorProvider.get());
    }

    public static void injectNavigator(CanjeadosFragment fragment, Navigator navigator) {
        // Assigns the field directly, so no null check applies to the navigator.
        fragment.navigator = navigator;
    }
}
