/*
 * Dagger factory that turns the Asset from its provider into an OkHttp Interceptor via
 * InterceptorHelper.Companion.create. checkNotNullFromProvides fails if that returns null.
 */
package com.aa.swipe.performance.di;

import okhttp3.Interceptor;

import interceptors.Asset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterceptorFactory implements Factory<Interceptor> {
  private final Provider<Asset> interceptorProvider;

  private InterceptorFactory(Provider<Asset> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(interceptorProvider.get());
  }

  /**
   * Static, so a caller that already has an Asset can build the interceptor without a factory
   * instance.
   */
  public static Interceptor provideInterceptor(Asset interceptorProvider) {
    return Preconditions.checkNotNullFromProvides(InterceptorHelper.Companion.create(interceptorProvider));
  }
}
