/*
 * Creates an AppConfigStateReducer from a MatchUserSettingsRepository and a SessionStore. get()
 * reads both Providers in that order and hands them to provideUserConfig, which asks the
 * ConfigModule's provideMatchUserSettingsUseCase for the result. The static method also serves
 * callers that already hold both values.
 */
package app.config.di;

import com.aa.swipe.main.config.domain.AppConfigStateReducer;
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserConfigFactory2 implements Factory<AppConfigStateReducer> {
  private final ConfigModule module;

  private final Provider<MatchUserSettingsRepository> configRepoProvider;

  /**
   * Supplies the SessionStore that is passed as the second argument of
   * provideMatchUserSettingsUseCase.
   */
  private final Provider<SessionStore> userIdProvider;

  private UserConfigFactory2(ConfigModule module,
      Provider<MatchUserSettingsRepository> configRepoProvider,
      Provider<SessionStore> userIdProvider) {
    this.module = module;
    this.configRepoProvider = configRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AppConfigStateReducer get() {
    return provideUserConfig(module, configRepoProvider.get(), userIdProvider.get());
  }

  public static AppConfigStateReducer provideUserConfig(ConfigModule instance,
      MatchUserSettingsRepository configRepo, SessionStore userId) {
    // Null results from the module are rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchUserSettingsUseCase(configRepo, userId));
  }
}
