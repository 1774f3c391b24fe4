/*
 * Keeps provider fields for CaptureSelfieVerificationActivity's dependencies, from session and
 * balance managers through consent DAOs to the JalvoLia customizer. The constructor only stores
 * the providers and resolves none of them. The static setter writes a customizer directly into the
 * activity's field, so the caller must supply the value. No code here reads the stored providers.
 */
package com.app.swipe.selfie.capture.view;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import jalvolia.JalvoLiaCustomizer;
import dagger.internal.Provider;

/**
 * Holds fourteen providers for the selfie capture activity. Only the JalvoLia customizer has a
 * static setter here.
 */
public final class CaptureSelfieMembersInjector  {
    /**
     * Holds a SessionStore provider, the same type RtnToastMembersInjector holds for RtnToastView.
     */
    private final Provider<SessionStore> userIdProvider;

    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

    private final Provider<NotificationClient> notifyClientProvider;

    /**
     * Holds a session manager provider, the same type RtnManagerFactory passes to
     * createRealtimeManager.
     */
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<MemberBalanceManager> memberManagerProvider;

    /**
     * Holds a provider of the RtnManager type that RtnManagerFactory builds.
     */
    private final Provider<RtnManager> rtnManagerProvider;

    /**
     * Holds a coroutine scope provider, a type AnalyticsServiceFactory, RtnManagerFactory and
     * RtnToastMembersInjector also take.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    /**
     * Holds an event tracking manager provider, the same type AnalyticsServiceFactory passes into
     * the realtime module.
     */
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    /**
     * Supplies the JalvoLia customizer type. injectJalvoLiaCustomizationInitializer takes its
     * value as a parameter and does not read this provider.
     */
    private final Provider<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider;

    /**
     * The parameters arrive in a different order from the field declarations. Because all fourteen
     * types differ, a provider in the wrong slot fails to compile instead of silently crossing
     * dependencies.
     */
    private CaptureSelfieMembersInjector(Provider<SessionManager> sessionManagerProvider,
                                         Provider<RtnManager> rtnManagerProvider,
                                         Provider<MemberBalanceManager> memberManagerProvider,
                                         Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                         Provider<ConsentCategoryDao> consentCategoryDaoProvider,
                                         Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                         Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                         Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                         Provider<CoroutineScopeProvider> scopeManagerProvider,
                                         Provider<NotificationClient> notifyClientProvider,
                                         Provider<SessionStore> userIdProvider,
                                         Provider<AffinityProfileRepo> affinityProfileRepoProvider,
                                         Provider<EventTrackingManager> eventTrackingManagerProvider,
                                         Provider<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.offensivePhrasesManagerProvider = offensivePhrasesManagerProvider;
        this.consentCategoryDaoProvider = consentCategoryDaoProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
        this.navMenuOptionUpdateDispatcherProvider = navMenuOptionUpdateDispatcherProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.notifyClientProvider = notifyClientProvider;
        this.userIdProvider = userIdProvider;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.jalvoLiaCustomizationInitializerProvider = jalvoLiaCustomizationInitializerProvider;
    }


    /**
     * A plain field assignment with no null check. A null argument clears the activity's
     * customizer, and a second call replaces the first value. It compiles only because the
     * activity and its field are in this package.
     */
    public static void injectJalvoLiaCustomizationInitializer(CaptureSelfieVerificationActivity captureSelfieVerificationActivity, JalvoLiaCustomizer jalvoLiaCustomizationInitializer) {
        captureSelfieVerificationActivity.jalvoLiaCustomizationInitializer = jalvoLiaCustomizationInitializer;
    }
}
