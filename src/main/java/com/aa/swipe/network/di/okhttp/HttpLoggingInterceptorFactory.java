/*
 * Each get call reads a Logger from loggerProvider and hands it to the static method. This factory
 * keeps no interceptor between calls.
 */
package com.aa.swipe.network.di.okhttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import logging.Logger;

/**
 * Supplies a okhttp3.logging.HttpLoggingInterceptor from OkHttpModule.provideLoggingInterceptor, given a Logger.
 */
public final class HttpLoggingInterceptorFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final Provider<Logger> loggerProvider;

  private HttpLoggingInterceptorFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(loggerProvider.get());
  }

  /**
   * Callable without a factory instance; a null from the module makes checkNotNullFromProvides
   * throw a NullPointerException rather than return null.
   */
  public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(Logger logger) {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideLoggingInterceptor(logger));
  }
}
