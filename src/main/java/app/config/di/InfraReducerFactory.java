/*
 * Combines an AppConfigStateReducer with an InfrastructureConfigRepository into an AppConfigSource
 * through ConfigModule.provideClientConfigSource. get() obtains the reducer first and the
 * repository second, then defers to the static create, whose result is null-checked before it is
 * returned.
 */
package app.config.di;

import com.aa.swipe.main.config.domain.AppConfigSource;
import com.aa.swipe.main.config.domain.AppConfigStateReducer;
import com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InfraReducerFactory implements Factory<AppConfigSource> {
  private final ConfigModule module;

  private final Provider<AppConfigStateReducer> reducerProvider;

  private final Provider<InfrastructureConfigRepository> configRepoProvider;

  private InfraReducerFactory(ConfigModule module,
      Provider<AppConfigStateReducer> reducerProvider,
      Provider<InfrastructureConfigRepository> configRepoProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.configRepoProvider = configRepoProvider;
  }

  @Override
  public AppConfigSource get() {
    // Nothing is held between calls; both providers are consulted anew each time.
    return create(module, reducerProvider.get(), configRepoProvider.get());
  }

  public static AppConfigSource create(ConfigModule module, AppConfigStateReducer reducer,
      InfrastructureConfigRepository configRepo) {
    // NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideClientConfigSource(reducer, configRepo));
  }
}
