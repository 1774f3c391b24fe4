/*
 * Assembles the InfrastructureConfigRepository from five parsers (FeatureFlagsParser,
 * PerfConfigParser, PhotoUpdateFlagParser, PushOptInBannerParser,
 * DiscoverMessageDrawerConfigParser), a SettingsManager, an ApiRegistry and a
 * ClientConfigurationService, passed in that fixed order to
 * ConfigModule.provideInfrastructureConfigRepository. Each of the eight dependencies has its own
 * provider field. get() resolves all of them per call and forwards them to the static create,
 * which makes the module call and refuses a null result.
 */
package app.config.di;

import app.network.ApiRegistry;
import app.remoteconfig.DiscoverMessageDrawerConfigParser;
import app.remoteconfig.FeatureFlagsParser;
import app.remoteconfig.PerfConfigParser;
import app.remoteconfig.PhotoUpdateFlagParser;
import app.remoteconfig.PushOptInBannerParser;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository;
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InfraRepoFactory implements Factory<InfrastructureConfigRepository> {
  private final ConfigModule module;

  /**
   * The provider fields are named as adapters but supply parser types. The fields, the
   * constructor, get() and create all list the eight dependencies in the same order, so adding or
   * reordering one means changing every place together.
   */
  private final Provider<FeatureFlagsParser> adapterProvider;

  private final Provider<PerfConfigParser> firebaseAdapterProvider;

  private final Provider<PhotoUpdateFlagParser> discoverPhotoUpdateAdapterProvider;

  private final Provider<PushOptInBannerParser> pushOptInBannerInboxAdapterProvider;

  private final Provider<DiscoverMessageDrawerConfigParser> discoverMessageDrawerAdapterProvider;

  private final Provider<SettingsManager> settingsProvider;

  private final Provider<ApiRegistry> networkClientProvider;

  private final Provider<ClientConfigurationService> infrastructureServiceProvider;

  /**
   * Stores the eight providers without resolving them; nothing is fetched until get() runs.
   */
  private InfraRepoFactory(ConfigModule module, Provider<FeatureFlagsParser> adapterProvider,
      Provider<PerfConfigParser> firebaseAdapterProvider,
      Provider<PhotoUpdateFlagParser> discoverPhotoUpdateAdapterProvider,
      Provider<PushOptInBannerParser> pushOptInBannerInboxAdapterProvider,
      Provider<DiscoverMessageDrawerConfigParser> discoverMessageDrawerAdapterProvider,
      Provider<SettingsManager> settingsProvider, Provider<ApiRegistry> networkClientProvider,
      Provider<ClientConfigurationService> infrastructureServiceProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.firebaseAdapterProvider = firebaseAdapterProvider;
    this.discoverPhotoUpdateAdapterProvider = discoverPhotoUpdateAdapterProvider;
    this.pushOptInBannerInboxAdapterProvider = pushOptInBannerInboxAdapterProvider;
    this.discoverMessageDrawerAdapterProvider = discoverMessageDrawerAdapterProvider;
    this.settingsProvider = settingsProvider;
    this.networkClientProvider = networkClientProvider;
    this.infrastructureServiceProvider = infrastructureServiceProvider;
  }

  @Override
  public InfrastructureConfigRepository get() {
    // Resolves all eight providers on each call, in the order the fields are declared, and passes
    // the results positionally.
    return create(module, adapterProvider.get(), firebaseAdapterProvider.get(), discoverPhotoUpdateAdapterProvider.get(), pushOptInBannerInboxAdapterProvider.get(), discoverMessageDrawerAdapterProvider.get(), settingsProvider.get(), networkClientProvider.get(), infrastructureServiceProvider.get());
  }

  public static InfrastructureConfigRepository create(ConfigModule module,
      FeatureFlagsParser adapter, PerfConfigParser firebaseAdapter,
      PhotoUpdateFlagParser discoverPhotoUpdateAdapter,
      PushOptInBannerParser pushOptInBannerInboxAdapter,
      DiscoverMessageDrawerConfigParser discoverMessageDrawerAdapter, SettingsManager settings,
      ApiRegistry networkClient, ClientConfigurationService infrastructureService) {
    // Arguments reach the module method in the same order as create's parameters; a null return
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInfrastructureConfigRepository(adapter, firebaseAdapter, discoverPhotoUpdateAdapter, pushOptInBannerInboxAdapter, discoverMessageDrawerAdapter, settings, networkClient, infrastructureService));
  }
}
