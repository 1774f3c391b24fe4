/*
 * Builds the AppConfigLoader by passing a set of AppConfigSource values, a set of AppConfigUpdater
 * values and the SwipeConfigRepository to ConfigModule.provideAppConfig. get() pulls one value
 * from each provider and hands them to the static create, which makes the module call and rejects
 * a null result, so both paths give the same checked value.
 */
package app.config.di;

import app.config.loader.AppConfigUpdater;
import com.aa.swipe.main.config.domain.AppConfigLoader;
import com.aa.swipe.main.config.domain.AppConfigSource;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

public final class AppConfigFactory implements Factory<AppConfigLoader> {
  private final ConfigModule module;

  private final Provider<Set<AppConfigSource>> appConfigSourcesProvider;

  private final Provider<Set<AppConfigUpdater>> appConfigItemsProvider;

  private final Provider<SwipeConfigRepository> appConfigurationProvider;

  private AppConfigFactory(ConfigModule module,
      Provider<Set<AppConfigSource>> appConfigSourcesProvider,
      Provider<Set<AppConfigUpdater>> appConfigItemsProvider,
      Provider<SwipeConfigRepository> appConfigurationProvider) {
    this.module = module;
    this.appConfigSourcesProvider = appConfigSourcesProvider;
    this.appConfigItemsProvider = appConfigItemsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AppConfigLoader get() {
    // Providers are read left to right in argument order on every call; nothing is cached in this
    // class.
    return create(module, appConfigSourcesProvider.get(), appConfigItemsProvider.get(), appConfigurationProvider.get());
  }

  public static AppConfigLoader create(ConfigModule module,
      Set<AppConfigSource> appConfigSources, Set<AppConfigUpdater> appConfigItems,
      SwipeConfigRepository appConfiguration) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(module.provideAppConfig(appConfigSources, appConfigItems, appConfiguration));
  }
}
