/*
 * Makes an AppConfigSource from an AppConfigStateReducer and a MatchUserSettingsRepository through
 * ConfigModule.provideMatchUserSettingsSource. It has the same shape as ReducerFactory and
 * InfraReducerFactory but uses a different repository. get() resolves the two providers per call
 * and delegates to the static create.
 */
package app.config.di;

import com.aa.swipe.main.config.domain.AppConfigSource;
import com.aa.swipe.main.config.domain.AppConfigStateReducer;
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserSettingsReducerFactory implements Factory<AppConfigSource> {
  private final ConfigModule module;

  private final Provider<AppConfigStateReducer> reducerProvider;

  private final Provider<MatchUserSettingsRepository> configRepoProvider;

  private UserSettingsReducerFactory(ConfigModule module,
      Provider<AppConfigStateReducer> reducerProvider,
      Provider<MatchUserSettingsRepository> configRepoProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.configRepoProvider = configRepoProvider;
  }

  @Override
  public AppConfigSource get() {
    // The reducer is resolved first, then the repository.
    return create(module, reducerProvider.get(), configRepoProvider.get());
  }

  public static AppConfigSource create(ConfigModule module, AppConfigStateReducer reducer,
      MatchUserSettingsRepository configRepo) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMatchUserSettingsSource(reducer, configRepo));
  }
}
