/*
 * Supplies an AppConfigRepository by handing a FeatureConfigRepository to
 * ConfigModule.bindFeatureConfigRepository, so that repository is offered wherever an
 * AppConfigRepository is asked for.
 */
package app.config.di;

import com.aa.swipe.main.config.repo.AppConfigRepository;
import com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigRepoFactory implements Factory<AppConfigRepository> {
  private final ConfigModule module;

  private final Provider<FeatureConfigRepository> repoProvider;

  private ConfigRepoFactory(ConfigModule module, Provider<FeatureConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AppConfigRepository get() {
    return create(module, repoProvider.get());
  }

  public static AppConfigRepository create(ConfigModule module, FeatureConfigRepository repo) {
    // A null return from the module method ends in a NullPointerException rather than being passed
    // on.
    return Preconditions.checkNotNullFromProvides(module.bindFeatureConfigRepository(repo));
  }
}
