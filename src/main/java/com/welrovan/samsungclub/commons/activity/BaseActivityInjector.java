/*
 * Dagger members injector that fills the five injectable fields of a BaseActivity. injectMembers
 * reads each provider once per call and hands the value to a public static setter. The setters
 * write the fields directly, so those fields must be visible from this package, and no setter
 * logic on the activity runs. Because the setters are public and static, injectors for subclasses
 * can reuse them for the inherited fields.
 */
package com.welrovan.samsungclub.commons.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.navigations.Navigator;
import com.welrovan.samsungclub.ui.login.UserAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> sharedPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserAuthenticator> authenticatorProvider;

  public BaseActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserAuthenticator> authenticatorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, which is how injection callers
   * use it.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserAuthenticator> authenticatorProvider) {
    return new BaseActivityInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, sharedPreferencesProvider, navigatorProvider, authenticatorProvider);
  }

  /**
   * Fields are set in a fixed order, each from a fresh provider read. Nothing here checks for
   * null, so a null provider value is stored as is.
   */
  @Override public void injectMembers(BaseActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(BaseActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Writing the field directly skips any setter on BaseActivity. The activity sees this value
    // only after injection has run.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesProvider(BaseActivity instance,
      AppPreferences sharedPreferencesProvider) {
    // The target field is named sharedPreferencesProvider but holds an AppPreferences instance,
    // not a Provider.
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAuthenticator(BaseActivity instance, UserAuthenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
