/*
 * Dagger factory that produces the navigation configuration source. get resolves all eight
 * providers and passes the instances to newInstance, which hands them to
 * NavProvidersModule.createNavConfig in a fixed order. The result is checked, so a null
 * configuration fails at creation time rather than being injected. Each get call performs fresh
 * provider lookups, so whether collaborators are shared depends on how those providers are scoped.
 */
package com.aa.swipe.nav;

import app.spotlight.SpotlightBadgeManager;
import app.coroutine.scope.CoroutineScopeProvider;
import com.app.swipe.main.AppPreferences;
import com.aa.swipe.main.config.domain.AppConfigLoader;
import com.aa.swipe.evvetra.home.domain.HomeEligibility;
import com.aa.swipe.events.domain.EventsFeatureGate;
import com.aa.swipe.nav.config.NavConfigSource;
import app.featureflags.InboxFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;

public final class NavConfigFactory implements dagger.internal.Factory<NavConfigSource> {
  /**
   * Several field and parameter names here do not match their declared types, for example a
   * SpotlightBadgeManager held as notesSpotlightConfigRepositoryProvider; go by the types when
   * wiring.
   */
  private final dagger.internal.Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider;

  private final dagger.internal.Provider<HomeEligibility> userBannedUseCaseProvider;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final dagger.internal.Provider<AppPreferences> appConfigurationProvider;

  private final dagger.internal.Provider<AppConfigLoader> appConfigLoaderProvider;

  private final dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final dagger.internal.Provider<InboxFeatureProvider> inboxFeatureProvider;

  private final dagger.internal.Provider<EventsFeatureGate> irlEventsFeatureProvider;

  private NavConfigFactory(dagger.internal.Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider,
      dagger.internal.Provider<HomeEligibility> userBannedUseCaseProvider,
      dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider,
      dagger.internal.Provider<AppPreferences> appConfigurationProvider,
      dagger.internal.Provider<AppConfigLoader> appConfigLoaderProvider,
      dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      dagger.internal.Provider<InboxFeatureProvider> inboxFeatureProvider,
      dagger.internal.Provider<EventsFeatureGate> irlEventsFeatureProvider) {
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
    this.userBannedUseCaseProvider = userBannedUseCaseProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.appConfigLoaderProvider = appConfigLoaderProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.inboxFeatureProvider = inboxFeatureProvider;
    this.irlEventsFeatureProvider = irlEventsFeatureProvider;
  }

  @Override
  public NavConfigSource get() {
    // Every provider is resolved eagerly, in parameter order, before the module runs, so an
    // exception from any one of them stops the configuration from being built.
    return newInstance(notesSpotlightConfigRepositoryProvider.get(), userBannedUseCaseProvider.get(), scopeManagerProvider.get(), appConfigurationProvider.get(), appConfigLoaderProvider.get(), phoenixFeatureProvider.get(), inboxFeatureProvider.get(), irlEventsFeatureProvider.get());
  }

  /**
   * Usable directly, for example in tests, with already built dependencies; the argument order
   * must match the module method's parameters.
   */
  public static NavConfigSource newInstance(
      SpotlightBadgeManager notesSpotlightConfigRepository, HomeEligibility userBannedUseCase,
      CoroutineScopeProvider scopeManager, AppPreferences appConfiguration,
      AppConfigLoader appConfigLoader, PhoenixFeatureProvider phoenixFeatureProvider,
      InboxFeatureProvider inboxFeatureProvider, EventsFeatureGate irlEventsFeatureProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NavProvidersModule.INSTANCE
        .createNavConfig(notesSpotlightConfigRepository, userBannedUseCase, scopeManager, appConfiguration, appConfigLoader, phoenixFeatureProvider, inboxFeatureProvider, irlEventsFeatureProvider));
  }
}
