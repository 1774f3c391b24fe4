package com.aa.swipe.performance.di;

import Cu.B_2;

import interceptors.Asset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterceptorFactory implements Factory<B_2> {
  private final Provider<Asset> interceptorProvider;

  private InterceptorFactory(Provider<Asset> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public B_2 get() {
    return provideInterceptor(interceptorProvider.get());
  }

  /**
   * Static, so code holding an Asset can build without a factory instance.
   */
  public static B_2 provideInterceptor(Asset interceptorProvider) {
    return Preconditions.checkNotNullFromProvides(InterceptorHelper.Companion.create(interceptorProvider));
  }
}
