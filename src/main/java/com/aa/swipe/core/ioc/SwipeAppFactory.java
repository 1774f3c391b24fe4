package com.aa.swipe.core.ioc;

import com.app.swipe.main.AppConfig;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class SwipeAppFactory implements c_2<AppConfig> {
  private final g_2<SwipeConfigRepository> swipeAppConfigurationProvider;

  private SwipeAppFactory(g_2<SwipeConfigRepository> swipeAppConfigurationProvider) {
    this.swipeAppConfigurationProvider = swipeAppConfigurationProvider;
  }

  @Override
  public AppConfig get() {
    // The AppConfig is derived from the SwipeConfigRepository fetched on this call. Nothing here
    // keeps it between calls.
    return provideAppConfiguration(swipeAppConfigurationProvider.get());
  }

  public static AppConfig provideAppConfiguration(
      SwipeConfigRepository swipeAppConfiguration) {
    return f_2.d(AppModule.INSTANCE.provideAppConfiguration(swipeAppConfiguration));
  }
}
