/*
 * Dagger members injector for BaseFragment that fills its ViewModel factory, LocationService and
 * AppPreferences fields. injectMembers reads each provider once per call and passes the value to a
 * public static setter that writes the field directly. Those fields must therefore be reachable
 * from this package, and no setter logic on the fragment runs. Unlike the activity injectors, it
 * supplies no DispatchingAndroidInjector, Navigator or authenticator.
 */
package com.welrovan.samsungclub.commons.activity;

import androidx.lifecycle.ViewModelProvider;

import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocationService> samsungLocationProvider;

  private final Provider<AppPreferences> sharedPreferencesProvider;

  public FragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationService> samsungLocationProvider,
      Provider<AppPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.samsungLocationProvider = samsungLocationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationService> samsungLocationProvider,
      Provider<AppPreferences> sharedPreferencesProvider) {
    return new FragmentInjector(viewModelFactoryProvider, samsungLocationProvider, sharedPreferencesProvider);
  }

  /**
   * Values are fetched fresh on each call. Injecting the same fragment twice replaces all three
   * fields with whatever the providers return at that time.
   */
  @Override public void injectMembers(BaseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSamsungLocationProvider(instance, samsungLocationProvider.get());
    injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSamsungLocationProvider(BaseFragment instance,
      LocationService samsungLocationProvider) {
    // The location field holds the LocationService itself, not a Provider, despite its name.
    instance.samsungLocationProvider = samsungLocationProvider;
  }

  public static void injectSharedPreferencesProvider(BaseFragment instance,
      AppPreferences sharedPreferencesProvider) {
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }
}
