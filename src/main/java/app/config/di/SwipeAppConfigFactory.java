/*
 * Produces an AppConfigUpdater. get() fetches a SwipeConfigRepository from its Provider and passes
 * it, with the ConfigModule, to provideSwipeAppConfig, which returns whatever the module's
 * provideMatchUserSettingsItem builds.
 */
package app.config.di;

import app.config.loader.AppConfigUpdater;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SwipeAppConfigFactory implements Factory<AppConfigUpdater> {
  private final ConfigModule module;

  private final Provider<SwipeConfigRepository> swipeAppConfigurationProvider;

  private SwipeAppConfigFactory(ConfigModule module,
      Provider<SwipeConfigRepository> swipeAppConfigurationProvider) {
    this.module = module;
    this.swipeAppConfigurationProvider = swipeAppConfigurationProvider;
  }

  @Override
  public AppConfigUpdater get() {
    return provideSwipeAppConfig(module, swipeAppConfigurationProvider.get());
  }

  public static AppConfigUpdater provideSwipeAppConfig(ConfigModule instance,
      SwipeConfigRepository swipeAppConfiguration) {
    // The not-null check turns a null module result into a NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchUserSettingsItem(swipeAppConfiguration));
  }
}
