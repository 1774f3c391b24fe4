/*
 * Turns an AppConfigStateReducer and a FeatureConfigRepository into an AppConfigSource using
 * ConfigModule.provideLegacyConfigSource. get() draws both from their providers on every call and
 * delegates to the static create. create also serves callers that already hold the objects, and it
 * null-checks the module's result.
 */
package app.config.di;

import com.aa.swipe.main.config.domain.AppConfigSource;
import com.aa.swipe.main.config.domain.AppConfigStateReducer;
import com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReducerFactory implements Factory<AppConfigSource> {
  private final ConfigModule module;

  private final Provider<AppConfigStateReducer> reducerProvider;

  private final Provider<FeatureConfigRepository> appConfigRepositoryProvider;

  private ReducerFactory(ConfigModule module, Provider<AppConfigStateReducer> reducerProvider,
      Provider<FeatureConfigRepository> appConfigRepositoryProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public AppConfigSource get() {
    // The reducer is fetched before the repository, matching argument order.
    return create(module, reducerProvider.get(), appConfigRepositoryProvider.get());
  }

  public static AppConfigSource create(ConfigModule module, AppConfigStateReducer reducer,
      FeatureConfigRepository appConfigRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLegacyConfigSource(reducer, appConfigRepository));
  }
}
