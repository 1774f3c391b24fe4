package com.aa.swipe.core.ioc;

import logging.Logger;
import app.logging3.MultiLogger;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class LoggerFactory implements c_2<Logger> {
  private final g_2<MultiLogger> loggerProvider;

  private LoggerFactory(g_2<MultiLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Logger get() {
    // Fetches the MultiLogger anew on every call and hands it to AppModule, which turns it into a
    // Logger.
    return provideLogger(loggerProvider.get());
  }

  public static Logger provideLogger(MultiLogger logger) {
    return f_2.d(AppModule.INSTANCE.provideLoggerAdapter(logger));
  }
}
