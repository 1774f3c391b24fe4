/*
 * Dagger factory that turns a SwipeConfigRepository into the AppConfig value: each get() resolves
 * the repository and passes it to AppModule.provideAppConfiguration, and a null result throws
 * rather than reaching callers. Nothing is cached, so each call asks the module again.
 */
package com.aa.swipe.core.ioc;

import com.app.swipe.main.AppConfig;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SwipeAppFactory implements Factory<AppConfig> {
  private final Provider<SwipeConfigRepository> swipeAppConfigurationProvider;

  private SwipeAppFactory(Provider<SwipeConfigRepository> swipeAppConfigurationProvider) {
    this.swipeAppConfigurationProvider = swipeAppConfigurationProvider;
  }

  @Override
  public AppConfig get() {
    return provideAppConfiguration(swipeAppConfigurationProvider.get());
  }

  public static AppConfig provideAppConfiguration(
      SwipeConfigRepository swipeAppConfiguration) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppConfiguration(swipeAppConfiguration));
  }
}
