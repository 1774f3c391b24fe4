/*
 * Produces an AppConfigStateReducer from an InfrastructureConfigRepository and a SessionStore via
 * ConfigModule.provideClientConfigUseCase. get() fetches both from their providers and delegates
 * to the static create, which checks the result for null before returning it.
 */
package app.config.di;

import com.aa.swipe.main.config.domain.AppConfigStateReducer;
import com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InfraConfigFactory implements Factory<AppConfigStateReducer> {
  private final ConfigModule module;

  private final Provider<InfrastructureConfigRepository> configRepoProvider;

  private final Provider<SessionStore> userIdProvider;

  private InfraConfigFactory(ConfigModule module,
      Provider<InfrastructureConfigRepository> configRepoProvider,
      Provider<SessionStore> userIdProvider) {
    this.module = module;
    this.configRepoProvider = configRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AppConfigStateReducer get() {
    // The repository is fetched before the session store, following argument order, and both are
    // asked again on every call.
    return create(module, configRepoProvider.get(), userIdProvider.get());
  }

  public static AppConfigStateReducer create(ConfigModule module,
      InfrastructureConfigRepository configRepo, SessionStore userId) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideClientConfigUseCase(configRepo, userId));
  }
}
