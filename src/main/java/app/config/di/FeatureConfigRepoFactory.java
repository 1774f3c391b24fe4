/*
 * Creates the FeatureConfigRepository from a SettingsManager, an ApiRegistry and an
 * AffinityConfigRepository through ConfigModule.provideFeatureConfigRepository. get() resolves the
 * three providers on each call and forwards them to the static create, which can also be called
 * directly with ready-made objects; either way a null from the module is refused.
 */
package app.config.di;

import app.network.ApiRegistry;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository;
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureConfigRepoFactory implements Factory<FeatureConfigRepository> {
  private final ConfigModule module;

  private final Provider<SettingsManager> settingsProvider;

  private final Provider<ApiRegistry> networkClientProvider;

  private final Provider<AffinityConfigRepository> affinityConfigServiceProvider;

  private FeatureConfigRepoFactory(ConfigModule module, Provider<SettingsManager> settingsProvider,
      Provider<ApiRegistry> networkClientProvider,
      Provider<AffinityConfigRepository> affinityConfigServiceProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.networkClientProvider = networkClientProvider;
    this.affinityConfigServiceProvider = affinityConfigServiceProvider;
  }

  @Override
  public FeatureConfigRepository get() {
    // Each call does a fresh lookup from every provider; whether the objects are shared depends on
    // how those providers are bound.
    return create(module, settingsProvider.get(), networkClientProvider.get(), affinityConfigServiceProvider.get());
  }

  public static FeatureConfigRepository create(ConfigModule module, SettingsManager settings,
      ApiRegistry networkClient, AffinityConfigRepository affinityConfigService) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureConfigRepository(settings, networkClient, affinityConfigService));
  }
}
