/*
 * Dagger factory that turns a MultiLogger into a Logger: each get() resolves the MultiLogger and
 * passes it to AppModule.provideLoggerAdapter, whose result must be non-null.
 */
package com.aa.swipe.core.ioc;

import logging.Logger;
import app.logging3.MultiLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggerFactory implements Factory<Logger> {
  private final Provider<MultiLogger> loggerProvider;

  private LoggerFactory(Provider<MultiLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(loggerProvider.get());
  }

  /**
   * Named provideLogger here, but it delegates to AppModule's provideLoggerAdapter.
   */
  public static Logger provideLogger(MultiLogger logger) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoggerAdapter(logger));
  }
}
