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
import com.elvodex.util.AppPreferences;
import com.app.swipe.nav.option.BaseNavMenuOptions;
import jalvolia.JalvoLiaCustomizer;
import featureflags.PhoenixFeatureProvider;
import superlike.SuperLikeRevealTracker;
import token.TokenStore;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Assembles the SessionManager from twenty dependencies. Thirteen are fetched on each get() and
 * seven are handed over as au.a_2 without calling get().
 */
public final class SessionManagerFactory implements c_2<SessionManager> {
    private final g_2<AppPreferences> prefsProvider;

    private final g_2<SessionStore> userIdProvider;

    private final g_2<TokenStore> credentialsManagerProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider;

    /**
     * This has the same type as loadAppConfigProvider, so the two are told apart only by position.
     * Swapping them in the constructor or in get() still compiles and silently mixes up the reset
     * and load sources.
     */
    private final g_2<AppConfigLoader> resetAppConfigProvider;

    private final g_2<AppConfigLoader> loadAppConfigProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final g_2<BaseNavMenuOptions> navMenuResolverProvider;

    private final g_2<NavConfigSource> navConfigProvider;

    private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

    private final g_2<AgeSessionResetter> ageVerificationLogoutHookProvider;

    private final g_2<ReactivationTracker> appsFlyerReactivationTrackerProvider;

    private final g_2<FirebaseUserProperties> firebaseUserPropertiesProvider;

    private final g_2<EngineCallbacks> mercurySessionHookProvider;

    private final g_2<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider;

    private final g_2<SuperLikeRevealTracker> superLikeRevealTrackerProvider;

    private final g_2<LocationClient> locationClientProvider;

    private final g_2<AiSuggestionsOptOutController> aiSuggestionsOptOutFacadeProvider;

    private final g_2<DiscoveryBannerFacade> discoveryAdFacadeProvider;

    /**
     * The parameter order fixes which source each field holds. The two AppConfigLoader sources sit
     * next to each other, so the compiler cannot catch a transposition between them.
     */
    private SessionManagerFactory(g_2<AppPreferences> prefsProvider,
                                  g_2<SessionStore> userIdProvider, g_2<TokenStore> credentialsManagerProvider,
                                  g_2<CoroutineScopeProvider> scopeManagerProvider,
                                  g_2<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider,
                                  g_2<AppConfigLoader> resetAppConfigProvider,
                                  g_2<AppConfigLoader> loadAppConfigProvider,
                                  g_2<EventTrackingManager> eventTrackingManagerProvider,
                                  g_2<BaseNavMenuOptions> navMenuResolverProvider,
                                  g_2<NavConfigSource> navConfigProvider,
                                  g_2<PhoenixFeatureProvider> phoenixFeatureProvider,
                                  g_2<AgeSessionResetter> ageVerificationLogoutHookProvider,
                                  g_2<ReactivationTracker> appsFlyerReactivationTrackerProvider,
                                  g_2<FirebaseUserProperties> firebaseUserPropertiesProvider,
                                  g_2<EngineCallbacks> mercurySessionHookProvider,
                                  g_2<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider,
                                  g_2<SuperLikeRevealTracker> superLikeRevealTrackerProvider,
                                  g_2<LocationClient> locationClientProvider,
                                  g_2<AiSuggestionsOptOutController> aiSuggestionsOptOutFacadeProvider,
                                  g_2<DiscoveryBannerFacade> discoveryAdFacadeProvider) {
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

    @Override
    public SessionManager get() {
        // Arguments are passed by position and must follow provideSessionManager's order. The
        // seven sources passed without get() match the au.a_2 parameters, so changing which ones
        // are fetched here means changing that signature too. Every call reaches AppModule again,
        // and nothing in this class keeps the result.
        return provideSessionManager(prefsProvider.get(), userIdProvider.get(), credentialsManagerProvider.get(), scopeManagerProvider.get(), updateConfigurationSettingsProvider, resetAppConfigProvider, loadAppConfigProvider, eventTrackingManagerProvider.get(), navMenuResolverProvider.get(), navConfigProvider, phoenixFeatureProvider, ageVerificationLogoutHookProvider.get(), appsFlyerReactivationTrackerProvider.get(), firebaseUserPropertiesProvider.get(), mercurySessionHookProvider.get(), jalvoLiaCustomizationInitializerProvider.get(), superLikeRevealTrackerProvider.get(), locationClientProvider.get(), aiSuggestionsOptOutFacadeProvider, discoveryAdFacadeProvider);
    }

    // Dependencies typed as providers are handed over unresolved so the session manager can fetch them later
    public static SessionManager provideSessionManager(AppPreferences prefs,
                                                       SessionStore userId, TokenStore credentialsManager,
                                                       CoroutineScopeProvider scopeManager,
                                                       au.a_2<ConfigurationSettingsUpdater> updateConfigurationSettings,
                                                       au.a_2<AppConfigLoader> resetAppConfig,
                                                       au.a_2<AppConfigLoader> loadAppConfig,
                                                       EventTrackingManager eventTrackingManager,
                                                       BaseNavMenuOptions navMenuResolver,
                                                       au.a_2<NavConfigSource> navConfig,
                                                       au.a_2<PhoenixFeatureProvider> phoenixFeature,
                                                       AgeSessionResetter ageVerificationLogoutHook,
                                                       ReactivationTracker appsFlyerReactivationTracker,
                                                       FirebaseUserProperties firebaseUserProperties,
                                                       EngineCallbacks mercurySessionHook,
                                                       JalvoLiaCustomizer jalvoLiaCustomizationInitializer,
                                                       SuperLikeRevealTracker superLikeRevealTracker,
                                                       LocationClient locationClient,
                                                       au.a_2<AiSuggestionsOptOutController> aiSuggestionsOptOutFacade,
                                                       au.a_2<DiscoveryBannerFacade> discoveryAdFacade) {
        return f_2.d(AppModule.INSTANCE.provideSessionManager(prefs, userId, credentialsManager, scopeManager, updateConfigurationSettings, resetAppConfig, loadAppConfig, eventTrackingManager, navMenuResolver, navConfig, phoenixFeature, ageVerificationLogoutHook, appsFlyerReactivationTracker, firebaseUserProperties, mercurySessionHook, jalvoLiaCustomizationInitializer, superLikeRevealTracker, locationClient, aiSuggestionsOptOutFacade, discoveryAdFacade));
    }
}
