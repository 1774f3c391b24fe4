/*
 * Builds an AppConfigStateReducer from a FeatureConfigRepository and a SessionStore via
 * ConfigModule.provideFeatureConfigUseCase. It mirrors InfraConfigFactory, which makes the same
 * output type from an InfrastructureConfigRepository instead. get() fetches both inputs and passes
 * them to the static create.
 */
package app.config.di;

import com.aa.swipe.main.config.domain.AppConfigStateReducer;
import com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserConfigFactory implements Factory<AppConfigStateReducer> {
  private final ConfigModule module;

  private final Provider<FeatureConfigRepository> appConfigRepositoryProvider;

  private final Provider<SessionStore> userIdProvider;

  private UserConfigFactory(ConfigModule module,
      Provider<FeatureConfigRepository> appConfigRepositoryProvider,
      Provider<SessionStore> userIdProvider) {
    this.module = module;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AppConfigStateReducer get() {
    // Both providers are asked again on every call, repository first.
    return create(module, appConfigRepositoryProvider.get(), userIdProvider.get());
  }

  public static AppConfigStateReducer create(ConfigModule module,
      FeatureConfigRepository appConfigRepository, SessionStore userId) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureConfigUseCase(appConfigRepository, userId));
  }
}
