/*
 * Factory that produces a SearchModeToggleManager by delegating to a SwiperFacadeModule instance.
 * On each get it pulls one value from each of seven providers and passes them, with the module, to
 * the static provideSwiperFacade. That method forwards them to the module's own
 * provideSwiperFacade and throws through checkNotNullFromProvides if the module returns null.
 */
package app.swiper.di;

import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.swiper.facade.SearchModeToggleManager;
import com.app.swipe.main.AppPreferences;

import app.coroutine.scope.CoroutineScopeProvider;

import app.featureflags.DramerenFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SwiperFacadeFactory implements Factory<SearchModeToggleManager> {
  /**
   * Held directly rather than through a provider, because provideSwiperFacade is called on this
   * instance.
   */
  private final SwiperFacadeModule module;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ConfigurationHolder> configManagerProvider;

  private final Provider<AffinityProfileRepo> profileRepoProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

  /**
   * Private, so instances can only be created inside this class.
   */
  private SwiperFacadeFactory(SwiperFacadeModule module,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConfigurationHolder> configManagerProvider,
      Provider<AffinityProfileRepo> profileRepoProvider,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<DramerenFeatureProvider> dramerenFeatureProvider) {
    this.module = module;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
  }

  @Override
  public SearchModeToggleManager get() {
    // Arguments are evaluated left to right in Java, so the providers are read in this order.
    // Every provider is asked again on each call, so nothing is cached here.
    return provideSwiperFacade(module, userSettingsManagerProvider.get(), configManagerProvider.get(), profileRepoProvider.get(), appConfigurationProvider.get(), scopeManagerProvider.get(), phoenixFeatureProvider.get(), dramerenFeatureProvider.get());
  }

  /**
   * Static and field-free, so it can be called with values already in hand, without the providers.
   * The parameters follow the module method's order, with the module instance first.
   */
  public static SearchModeToggleManager provideSwiperFacade(SwiperFacadeModule instance,
      UserSettingsManager userSettingsManager, ConfigurationHolder configManager,
      AffinityProfileRepo profileRepo, AppPreferences appConfiguration,
      CoroutineScopeProvider scopeManager, PhoenixFeatureProvider phoenixFeatureProvider,
      DramerenFeatureProvider dramerenFeatureProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSwiperFacade(userSettingsManager, configManager, profileRepo, appConfiguration, scopeManager, phoenixFeatureProvider, dramerenFeatureProvider));
  }
}
