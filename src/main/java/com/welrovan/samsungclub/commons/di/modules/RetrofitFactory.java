/*
 * Supplies Retrofit by calling AppModule.provideRetrofit, which takes no arguments, so the factory
 * holds only the module. A null return is turned into a NullPointerException by
 * Preconditions.checkNotNull.
 */
package com.welrovan.samsungclub.commons.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public RetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Each get call goes back to the module, because this factory does not cache the Retrofit
    // instance.
    return provideInstance(module);
  }

  public static Retrofit provideInstance(AppModule module) {
    return proxyProvideRetrofit(module);
  }

  public static RetrofitFactory create(AppModule module) {
    return new RetrofitFactory(module);
  }

  public static Retrofit proxyProvideRetrofit(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
