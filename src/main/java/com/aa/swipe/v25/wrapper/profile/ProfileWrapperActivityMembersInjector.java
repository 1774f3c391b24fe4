package com.aa.swipe.v25.wrapper.profile;

import com.app.swipe.main.MemberBalanceManager;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.v3.common.util.ActivityResultRouter;

import app.coroutine.scope.CoroutineScopeProvider;

import com.elvodex.network.id.SessionStore;

import vt.g_2;

/**
 * Stores fourteen providers through a private constructor. The single static setter needs none of
 * them.
 */
public final class ProfileWrapperActivityMembersInjector {

    private final g_2<ActivityResultRouter> rateCardResultHandlerProvider;

    private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

    private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

    private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

    private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final g_2<MemberBalanceManager> memberManagerProvider;

    private final g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final g_2<NotificationClient> notifyClientProvider;

    private final g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final g_2<RtnManager> rtnManagerProvider;

    private final g_2<SessionManager> sessionManagerProvider;

    private final g_2<SessionStore> userIdProvider;

    /**
     * Parameter order differs from field order, and each field is assigned by name. Because every
     * provider has its own type argument, passing two in swapped positions fails to compile.
     */
    private ProfileWrapperActivityMembersInjector(
            g_2<SessionManager> sessionManagerProvider,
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
            g_2<ActivityResultRouter> rateCardResultHandlerProvider) {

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
        this.rateCardResultHandlerProvider = rateCardResultHandlerProvider;
    }

    /**
     * Writes ProfileWrapperActivity's field directly, so that field must stay package-visible; a
     * null argument is stored as null.
     */
    public static void setRateCardResultHandler(ProfileWrapperActivity instance,
                                                ActivityResultRouter rateCardResultHandler) {
        instance.rateCardResultHandler = rateCardResultHandler;
    }

}
