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
import vt.g_2;

/**
 * Holds fourteen providers for the selfie capture activity. Only the JalvoLia customizer has a
 * static setter here.
 */
public final class CaptureSelfieMembersInjector  {
    private final g_2<SessionStore> userIdProvider;

    private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

    private final g_2<NotificationClient> notifyClientProvider;

    private final g_2<SessionManager> sessionManagerProvider;

    private final g_2<MemberBalanceManager> memberManagerProvider;

    private final g_2<RtnManager> rtnManagerProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

    private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

    private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final g_2<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider;

    /**
     * Callers must pass providers in this parameter order, not the field declaration order. Every
     * parameter has a distinct type, so a swap fails to compile rather than mixing values.
     */
    private CaptureSelfieMembersInjector(g_2<SessionManager> sessionManagerProvider,
                                         g_2<RtnManager> rtnManagerProvider,
                                         g_2<MemberBalanceManager> memberManagerProvider,
                                         g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                         g_2<ConsentCategoryDao> consentCategoryDaoProvider,
                                         g_2<ConsentPartnerDao> consentPartnerDaoProvider,
                                         g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                         g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                         g_2<CoroutineScopeProvider> scopeManagerProvider,
                                         g_2<NotificationClient> notifyClientProvider,
                                         g_2<SessionStore> userIdProvider,
                                         g_2<AffinityProfileRepo> affinityProfileRepoProvider,
                                         g_2<EventTrackingManager> eventTrackingManagerProvider,
                                         g_2<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider) {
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
     * Writes the activity field directly, so the field must stay visible within this package. Any
     * earlier value is replaced, and null is stored as is.
     */
    public static void injectJalvoLiaCustomizationInitializer(CaptureSelfieVerificationActivity captureSelfieVerificationActivity, JalvoLiaCustomizer jalvoLiaCustomizationInitializer) {
        captureSelfieVerificationActivity.jalvoLiaCustomizationInitializer = jalvoLiaCustomizationInitializer;
    }
}
