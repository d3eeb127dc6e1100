/*
 * Produces an AppPreferences object by passing the SamsungApplication from its provider to
 * AppModule.providesSharedPreferences. get delegates to provideInstance, which reads the
 * application at call time, and the proxy method rejects a null result with a
 * NullPointerException. The factory stores only the module and the provider, and create does
 * nothing else.
 */
package com.welrovan.samsungclub.commons.di.modules;

import com.welrovan.samsungclub.SamsungApplication;
import com.welrovan.samsungclub.commons.functional.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  /**
   * This takes the SamsungApplication type rather than a plain Context, so it needs a binding for
   * that exact class.
   */
  private final Provider<SamsungApplication> applicationProvider;

  public SharedPreferencesFactory(AppModule module, Provider<SamsungApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static AppPreferences provideInstance(AppModule module,
      Provider<SamsungApplication> applicationProvider) {
    // The application is resolved on each request, and the module is invoked again each time.
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module,
      Provider<SamsungApplication> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  public static AppPreferences proxyProvidesSharedPreferences(AppModule instance,
      SamsungApplication application) {
    return Preconditions.checkNotNull(instance.providesSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
