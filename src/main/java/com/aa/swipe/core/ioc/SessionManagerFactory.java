/*
 * Dagger factory that assembles the SessionManager from preferences, session and token stores, a
 * coroutine scope, configuration loaders and an updater, analytics trackers, navigation pieces,
 * feature flags, location and several feature facades. The constructor only stores providers. Each
 * get() resolves some of them and passes the rest as deferred sources to provideSessionManager,
 * which forwards all twenty to AppModule.provideSessionManager and rejects a null result. Nothing
 * is cached, so each get() yields whatever AppModule returns for that call.
 */
package com.aa.swipe.core.ioc;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.analytics.trackers.appsFlyer.ReactivationTracker;
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.config.domain.AppConfigLoader;
import com.aa.swipe.nav.config.NavConfigSource;
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater;
import com.aa.swipe.piertopier.domain.EngineCallbacks;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController;
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade;
import com.elvodex.valvolix.AgeSessionResetter;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;
import com.app.swipe.nav.option.BaseNavMenuOptions;
import jalvolia.JalvoLiaCustomizer;
import app.featureflags.PhoenixFeatureProvider;
import superlike.SuperLikeRevealTracker;
import token.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles the SessionManager from twenty dependencies. Thirteen are fetched on each get() and
 * seven are handed over as javax.inject.Provider without calling get().
 */
public final class SessionManagerFactory implements Factory<SessionManager> {
    private final Provider<AppPreferences> prefsProvider;

    /**
     * Supplies the SessionStore that AppModule receives as userId.
     */
    private final Provider<SessionStore> userIdProvider;

    /**
     * Supplies the TokenStore passed on as credentialsManager.
     */
    private final Provider<TokenStore> credentialsManagerProvider;

    /**
     * Resolved on each get(); the CoroutineScopeProvider is passed as scopeManager.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    /**
     * One of the deferred sources: get() passes this provider itself, never its value.
     */
    private final Provider<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider;

    /**
     * Same type as loadAppConfigProvider and passed right before it; swapping the two still
     * compiles, so their order in get() must be checked by hand.
     */
    private final Provider<AppConfigLoader> resetAppConfigProvider;

    /**
     * Deferred like resetAppConfigProvider, so the session manager receives the source, not an
     * AppConfigLoader.
     */
    private final Provider<AppConfigLoader> loadAppConfigProvider;

    /**
     * Resolved eagerly, unlike the two config loaders declared before it.
     */
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    /**
     * Resolved eagerly, while navConfigProvider right after it is deferred; keep that split in
     * step with provideSessionManager's parameter types.
     */
    private final Provider<BaseNavMenuOptions> navMenuResolverProvider;

    /**
     * Deferred, and passed to provideSessionManager as the provider itself.
     */
    private final Provider<NavConfigSource> navConfigProvider;

    /**
     * Deferred the same way, and resolved only by whoever calls get() on it later.
     */
    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    /**
     * Resolved on every get(), so an AgeSessionResetter is requested each time a SessionManager is
     * built.
     */
    private final Provider<AgeSessionResetter> ageVerificationLogoutHookProvider;

    private final Provider<ReactivationTracker> appsFlyerReactivationTrackerProvider;

    private final Provider<FirebaseUserProperties> firebaseUserPropertiesProvider;

    /**
     * Supplies the EngineCallbacks value passed as mercurySessionHook.
     */
    private final Provider<EngineCallbacks> mercurySessionHookProvider;

    private final Provider<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider;

    private final Provider<SuperLikeRevealTracker> superLikeRevealTrackerProvider;

    /**
     * Resolved on each get() and passed as locationClient, the last of the thirteen eager values.
     */
    private final Provider<LocationClient> locationClientProvider;

    /**
     * Deferred, together with discoveryAdFacadeProvider, as the last two arguments.
     */
    private final Provider<AiSuggestionsOptOutController> aiSuggestionsOptOutFacadeProvider;

    /**
     * Last argument; it is deferred, and its javax.inject.Provider parameter is the final one in
     * provideSessionManager.
     */
    private final Provider<DiscoveryBannerFacade> discoveryAdFacadeProvider;

    /**
     * Stores all twenty providers without calling any, so building the factory creates none of the
     * dependencies.
     */
    private SessionManagerFactory(Provider<AppPreferences> prefsProvider,
                                  Provider<SessionStore> userIdProvider, Provider<TokenStore> credentialsManagerProvider,
                                  Provider<CoroutineScopeProvider> scopeManagerProvider,
                                  Provider<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider,
                                  Provider<AppConfigLoader> resetAppConfigProvider,
                                  Provider<AppConfigLoader> loadAppConfigProvider,
                                  Provider<EventTrackingManager> eventTrackingManagerProvider,
                                  Provider<BaseNavMenuOptions> navMenuResolverProvider,
                                  Provider<NavConfigSource> navConfigProvider,
                                  Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
                                  Provider<AgeSessionResetter> ageVerificationLogoutHookProvider,
                                  Provider<ReactivationTracker> appsFlyerReactivationTrackerProvider,
                                  Provider<FirebaseUserProperties> firebaseUserPropertiesProvider,
                                  Provider<EngineCallbacks> mercurySessionHookProvider,
                                  Provider<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider,
                                  Provider<SuperLikeRevealTracker> superLikeRevealTrackerProvider,
                                  Provider<LocationClient> locationClientProvider,
                                  Provider<AiSuggestionsOptOutController> aiSuggestionsOptOutFacadeProvider,
                                  Provider<DiscoveryBannerFacade> discoveryAdFacadeProvider) {
        this.prefsProvider = prefsProvider;
        this.userIdProvider = userIdProvider;
        this.credentialsManagerProvider = credentialsManagerProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.updateConfigurationSettingsProvider = updateConfigurationSettingsProvider;
        this.resetAppConfigProvider = resetAppConfigProvider;
        this.loadAppConfigProvider = loadAppConfigProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.navMenuResolverProvider = navMenuResolverProvider;
        this.navConfigProvider = navConfigProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.ageVerificationLogoutHookProvider = ageVerificationLogoutHookProvider;
        this.appsFlyerReactivationTrackerProvider = appsFlyerReactivationTrackerProvider;
        this.firebaseUserPropertiesProvider = firebaseUserPropertiesProvider;
        this.mercurySessionHookProvider = mercurySessionHookProvider;
        this.jalvoLiaCustomizationInitializerProvider = jalvoLiaCustomizationInitializerProvider;
        this.superLikeRevealTrackerProvider = superLikeRevealTrackerProvider;
        this.locationClientProvider = locationClientProvider;
        this.aiSuggestionsOptOutFacadeProvider = aiSuggestionsOptOutFacadeProvider;
        this.discoveryAdFacadeProvider = discoveryAdFacadeProvider;
    }

    /**
     * Arguments are evaluated left to right, so the thirteen resolved values are fetched in
     * parameter order, prefs first; if one provider throws, the later ones are skipped and
     * AppModule is not called. This class never calls the seven deferred sources, so any failure
     * in them comes from whoever calls them later.
     */
    @Override
    public SessionManager get() {
        // Arguments are passed by position and must follow provideSessionManager's order. The
        // seven sources passed without get() match the javax.inject.Provider parameters, so changing which ones
        // are fetched here means changing that signature too. Every call reaches AppModule again,
        // and nothing in this class keeps the result.
        return provideSessionManager(prefsProvider.get(), userIdProvider.get(), credentialsManagerProvider.get(), scopeManagerProvider.get(), updateConfigurationSettingsProvider, resetAppConfigProvider, loadAppConfigProvider, eventTrackingManagerProvider.get(), navMenuResolverProvider.get(), navConfigProvider, phoenixFeatureProvider, ageVerificationLogoutHookProvider.get(), appsFlyerReactivationTrackerProvider.get(), firebaseUserPropertiesProvider.get(), mercurySessionHookProvider.get(), jalvoLiaCustomizationInitializerProvider.get(), superLikeRevealTrackerProvider.get(), locationClientProvider.get(), aiSuggestionsOptOutFacadeProvider, discoveryAdFacadeProvider);
    }

    // Dependencies typed as providers are handed over unresolved so the session manager can fetch them later
    public static SessionManager provideSessionManager(AppPreferences prefs,
                                                       SessionStore userId, TokenStore credentialsManager,
                                                       CoroutineScopeProvider scopeManager,
                                                       javax.inject.Provider<ConfigurationSettingsUpdater> updateConfigurationSettings,
                                                       javax.inject.Provider<AppConfigLoader> resetAppConfig,
                                                       javax.inject.Provider<AppConfigLoader> loadAppConfig,
                                                       EventTrackingManager eventTrackingManager,
                                                       BaseNavMenuOptions navMenuResolver,
                                                       javax.inject.Provider<NavConfigSource> navConfig,
                                                       javax.inject.Provider<PhoenixFeatureProvider> phoenixFeature,
                                                       AgeSessionResetter ageVerificationLogoutHook,
                                                       ReactivationTracker appsFlyerReactivationTracker,
                                                       FirebaseUserProperties firebaseUserProperties,
                                                       EngineCallbacks mercurySessionHook,
                                                       JalvoLiaCustomizer jalvoLiaCustomizationInitializer,
                                                       SuperLikeRevealTracker superLikeRevealTracker,
                                                       LocationClient locationClient,
                                                       javax.inject.Provider<AiSuggestionsOptOutController> aiSuggestionsOptOutFacade,
                                                       javax.inject.Provider<DiscoveryBannerFacade> discoveryAdFacade) {
        // The dagger.internal.Provider fields fit the javax.inject.Provider parameters because
        // Dagger's internal Provider extends that interface; checkNotNullFromProvides throws if
        // AppModule returns null, so no null SessionManager reaches callers.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(prefs, userId, credentialsManager, scopeManager, updateConfigurationSettings, resetAppConfig, loadAppConfig, eventTrackingManager, navMenuResolver, navConfig, phoenixFeature, ageVerificationLogoutHook, appsFlyerReactivationTracker, firebaseUserProperties, mercurySessionHook, jalvoLiaCustomizationInitializer, superLikeRevealTracker, locationClient, aiSuggestionsOptOutFacade, discoveryAdFacade));
    }
}
