package com.aa.swipe.createuser.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.coreg.BriravikLauncher;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

import app.coroutine.scope.CoroutineScopeProvider;

import vt.g_2;

/**
 * Holds providers for fourteen CreateUserActivity dependencies. The constructor keeps them in
 * parameter order. The only member setter in this class is the static one for the briravik
 * launcher.
 */
public final class CreateUserActivityMembersInjector {
    private final g_2<SessionManager> sessionManagerProvider;

    private final g_2<RtnManager> rtnManagerProvider;

    private final g_2<MemberBalanceManager> memberManagerProvider;

    private final g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

    private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

    private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<NotificationClient> notifyClientProvider;

    private final g_2<SessionStore> userIdProvider;

    private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final g_2<BriravikLauncher> mercuryBriravikV2CoordinatorProvider;

    /**
     * Private constructor. Each parameter goes to the field of the same name, so the argument
     * order decides which provider lands in which field. Adjacent providers of different types
     * cannot be swapped without a compile error, but renaming fields must keep this mapping.
     */
    private CreateUserActivityMembersInjector(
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
            g_2<BriravikLauncher> mercuryBriravikV2CoordinatorProvider) {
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
        this.mercuryBriravikV2CoordinatorProvider = mercuryBriravikV2CoordinatorProvider;
    }

    /**
     * Assigns the activity field directly, so mercuryBriravikV2Coordinator on
     * CreateUserActivity must stay non-private for code in this package to reach it. A null
     * argument is stored as given, and a later call replaces the earlier value.
     */
    public static void injectMercuryBriravikV2Coordinator(CreateUserActivity instance,
                                                                BriravikLauncher mercuryBriravikV2Coordinator) {
        instance.mercuryBriravikV2Coordinator = mercuryBriravikV2Coordinator;
    }
}
