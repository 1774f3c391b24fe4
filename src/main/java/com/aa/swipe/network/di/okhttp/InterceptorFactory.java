/*
 * Supplies an okhttp ConnectionPool from OkHttpModule.INSTANCE.provideConverterFactory with no
 * inputs; a null result throws instead of being returned.
 */
package com.aa.swipe.network.di.okhttp;

import okhttp3.ConnectionPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorFactory implements Factory<ConnectionPool> {
  @Override
  public ConnectionPool get() {
    return provide();
  }

  public static ConnectionPool provide() {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideConverterFactory());
  }
}
