/*
 * Dagger members injector for BaseDrawerActivity, which receives the same five fields as
 * BaseActivity plus a GoogleApiClient. injectMembers reuses BaseActivityInjector's static setters
 * for the inherited fields, which type-checks because BaseDrawerActivity is a BaseActivity
 * subtype. It then sets the GoogleApiClient through its own setter. Every provider is read once
 * per injectMembers call.
 */
package com.welrovan.samsungclub.commons.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.GoogleApiClient;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.navigations.Navigator;
import com.welrovan.samsungclub.ui.login.UserAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GoogleApiActivityInjector implements MembersInjector<BaseDrawerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> sharedPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserAuthenticator> authenticatorProvider;

  /**
   * Extra dependency beyond those BaseActivityInjector supplies.
   */
  private final Provider<GoogleApiClient> googleApiClientProvider;

  public GoogleApiActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserAuthenticator> authenticatorProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  /**
   * Takes the six providers in field order, matching the constructor's argument order.
   */
  public static MembersInjector<BaseDrawerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserAuthenticator> authenticatorProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    return new GoogleApiActivityInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, sharedPreferencesProvider, navigatorProvider, authenticatorProvider, googleApiClientProvider);
  }

  /**
   * The inherited fields are filled in the same order as BaseActivityInjector.injectMembers. This
   * method calls the setters itself rather than delegating to that injector, so if BaseActivity
   * gains an injected field, a matching call must be added here too.
   */
  @Override public void injectMembers(BaseDrawerActivity instance) {
    BaseActivityInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BaseActivityInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivityInjector.injectAuthenticator(instance, authenticatorProvider.get());
    // Set last, after the base fields. The client is stored as received and is not connected or
    // otherwise started here.
    injectGoogleApiClient(instance, googleApiClientProvider.get());
  }

  /**
   * Public and static like the base setters, so an injector for a subclass of BaseDrawerActivity
   * could reuse it.
   */
  public static void injectGoogleApiClient(BaseDrawerActivity instance,
      GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }
}
