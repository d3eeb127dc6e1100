/*
 * Hands out a Context on request. It asks the SamsungApplication provider for the application and
 * passes it to AppModule.provideApplicationContext. The constructor and create only store the
 * module and the provider.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.content.Context;

import com.welrovan.samsungclub.SamsungApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<SamsungApplication> applicationProvider;

  public ApplicationContextFactory(AppModule module,
      Provider<SamsungApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached: each get reads the provider again and calls the module again.
   */
  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module,
      Provider<SamsungApplication> applicationProvider) {
    return proxyProvideApplicationContext(module, applicationProvider.get());
  }

  public static ApplicationContextFactory create(AppModule module,
      Provider<SamsungApplication> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException with the given message instead
   * of returning it.
   */
  public static Context proxyProvideApplicationContext(AppModule instance,
      SamsungApplication application) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
