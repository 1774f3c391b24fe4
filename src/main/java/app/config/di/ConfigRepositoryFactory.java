/*
 * Supplies an AppConfigRepository. get() fetches a MatchUserSettingsRepository from its Provider
 * and passes it to the static provideConfigRepository, which calls the module's
 * bindUserSettingsConfigRepository.
 */
package app.config.di;

import com.aa.swipe.main.config.repo.AppConfigRepository;
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigRepositoryFactory implements Factory<AppConfigRepository> {
  private final ConfigModule module;

  private final Provider<MatchUserSettingsRepository> repoProvider;

  private ConfigRepositoryFactory(ConfigModule module,
      Provider<MatchUserSettingsRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AppConfigRepository get() {
    return provideConfigRepository(module, repoProvider.get());
  }

  public static AppConfigRepository provideConfigRepository(ConfigModule instance,
      MatchUserSettingsRepository repo) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindUserSettingsConfigRepository(repo));
  }
}
