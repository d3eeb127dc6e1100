/*
 * Dagger members injector that fills LoginFragment's injected fields from seven providers. The
 * constructor and create only store the providers. Nothing is resolved until injectMembers, which
 * calls get() on each provider every time it runs. Results are assigned in a fixed order: the
 * three base-class values through FragmentInjector, then the four LoginFragment fields through the
 * static inject methods. Those static methods write the public fields directly, which is why
 * LoginFragment exposes them.
 */
package com.welrovan.samsungclub.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.GoogleApiClient;
import com.welrovan.samsungclub.commons.activity.FragmentInjector;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.services.LocationService;
import com.welrovan.samsungclub.navigations.Navigator;
import com.welrovan.samsungclub.usecase.Login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Providers are kept instead of values, so each injection asks anew; whether get() returns a
   * shared instance depends on the binding behind it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocationService> samsungLocationProvider;

  private final Provider<AppPreferences> sharedPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserAuthenticator> authenticatorProvider;

  private final Provider<Login> loginUseCaseProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  public LoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationService> samsungLocationProvider,
      Provider<AppPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserAuthenticator> authenticatorProvider,
      Provider<Login> loginUseCaseProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.samsungLocationProvider = samsungLocationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  /**
   * Static factory matching the constructor's parameter order one for one.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationService> samsungLocationProvider,
      Provider<AppPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserAuthenticator> authenticatorProvider,
      Provider<Login> loginUseCaseProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    return new LoginFragment_MembersInjector(
        viewModelFactoryProvider,
        samsungLocationProvider,
        sharedPreferencesProvider,
        navigatorProvider,
        authenticatorProvider,
        loginUseCaseProvider,
        googleApiClientProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Base-class members come first; the LoginFragment-specific ones follow.
    FragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FragmentInjector.injectSamsungLocationProvider(instance, samsungLocationProvider.get());
    FragmentInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    // Each get() is called only here, so a failing provider aborts injection and leaves the later
    // fields unset.
    injectNavigator(instance, navigatorProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectGoogleApiClient(instance, googleApiClientProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null from the provider is stored as is.
   */
  public static void injectNavigator(LoginFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAuthenticator(LoginFragment instance, UserAuthenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectLoginUseCase(LoginFragment instance, Login loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static void injectGoogleApiClient(LoginFragment instance, GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }
}
