package com.aa.swipe.network.di.okhttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import logging.Logger;

/**
 * Supplies a Uu.a_2 from OkHttpModule.provideLoggingInterceptor, given a Logger.
 */
public final class HttpLoggingInterceptorFactory implements Factory<Uu.a_2> {
  private final Provider<Logger> loggerProvider;

  private HttpLoggingInterceptorFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Uu.a_2 get() {
    // The Logger provider is read on every call, with no caching.
    return provideLoggingInterceptor(loggerProvider.get());
  }

  public static Uu.a_2 provideLoggingInterceptor(Logger logger) {
    return Preconditions.d(OkHttpModule.INSTANCE.provideLoggingInterceptor(logger));
  }
}
