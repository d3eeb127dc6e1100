/*
 * Dagger members injector for MainFragment. It holds four providers, and injectMembers takes one
 * instance from each and writes it into the fragment. Three values go through FragmentInjector
 * helpers; the navigator is assigned directly to the fragment's field. get() is called on every
 * injection, so whether a fresh or a shared instance arrives depends on how each binding is
 * scoped.
 */
package com.welrovan.samsungclub.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.welrovan.samsungclub.commons.activity.FragmentInjector;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.services.LocationService;
import com.welrovan.samsungclub.navigations.Navigator;

import javax.inject.Provider;

public final class MainFragmentMembersInjector implements dagger.MembersInjector<MainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<LocationService> samsungLocationProvider;
  private final Provider<AppPreferences> sharedPreferencesProvider;
  private final Provider<Navigator> navigatorProvider;

  public MainFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                     Provider<LocationService> samsungLocationProvider,
                                     Provider<AppPreferences> sharedPreferencesProvider,
                                     Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.samsungLocationProvider = samsungLocationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Factory equivalent to the constructor, keeping the provider order.
   */
  public static dagger.MembersInjector<MainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationService> samsungLocationProvider,
      Provider<AppPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider) {
    return new MainFragmentMembersInjector(
        viewModelFactoryProvider, samsungLocationProvider, sharedPreferencesProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Providers are read in the same order as the constructor parameters, once each per injection.
    FragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FragmentInjector.injectSamsungLocationProvider(instance, samsungLocationProvider.get());
    FragmentInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so MainFragment.navigator must stay accessible from this package.
   */
  public static void injectNavigator(MainFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
