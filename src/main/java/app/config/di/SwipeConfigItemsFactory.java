/*
 * Wraps a SwipeConfigRepository as an AppConfigUpdater through
 * ConfigModule.provideClientConfigItem; get() resolves the repository on each call and hands it to
 * the static create.
 */
package app.config.di;

import app.config.loader.AppConfigUpdater;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SwipeConfigItemsFactory implements Factory<AppConfigUpdater> {
  private final ConfigModule module;

  private final Provider<SwipeConfigRepository> swipeAppConfigurationProvider;

  private SwipeConfigItemsFactory(ConfigModule module,
      Provider<SwipeConfigRepository> swipeAppConfigurationProvider) {
    this.module = module;
    this.swipeAppConfigurationProvider = swipeAppConfigurationProvider;
  }

  @Override
  public AppConfigUpdater get() {
    return create(module, swipeAppConfigurationProvider.get());
  }

  public static AppConfigUpdater create(ConfigModule module,
      SwipeConfigRepository swipeAppConfiguration) {
    // Differs from SwipeConfigFactory only in the module method called; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideClientConfigItem(swipeAppConfiguration));
  }
}
