package com.aa.swipe.performance.di;

import Cu.B_2;

import interceptors.Asset;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class InterceptorFactory implements c_2<B_2> {
  private final g_2<Asset> interceptorProvider;

  private InterceptorFactory(g_2<Asset> interceptorProvider) {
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
    return f_2.d(InterceptorHelper.Companion.create(interceptorProvider));
  }
}
