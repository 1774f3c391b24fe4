package com.aa.swipe.sticker.search.view;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.app.swipe.main.MemberManager;
import com.elvodex.network.id.SessionStore;
import featureflags.PhoenixFeatureProvider;

/**
 * Holds fourteen providers, but only the static setter below is shown writing a field of the
 * activity.
 */
public final class StickerSearchActivityMembersInjector {
    private final vt.g_2<ConsentCategoryDao> consentCategoryDaoProvider;

    private final vt.g_2<ConsentPartnerDao> consentPartnerDaoProvider;

    private final vt.g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final vt.g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final vt.g_2<MemberManager> memberManagerProvider;

    private final vt.g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final vt.g_2<NotificationClient> notifyClientProvider;

    private final vt.g_2<AffinityProfileRepo> affinityProfileRepoProvider;

    private final vt.g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final vt.g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

    private final vt.g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private final vt.g_2<SessionStore> userIdProvider;

    private final vt.g_2<RtnManager> rtnManagerProvider;

    /**
     * Each provider has its own type argument, so passing arguments in the wrong order fails to
     * compile. The assignment order below does not need to match the field order.
     */
    private StickerSearchActivityMembersInjector(vt.g_2<SessionManager> sessionManagerProvider,
                                                 vt.g_2<RtnManager> rtnManagerProvider,
                                                 vt.g_2<MemberManager> memberManagerProvider,
                                                 vt.g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                                 vt.g_2<ConsentCategoryDao> consentCategoryDaoProvider,
                                                 vt.g_2<ConsentPartnerDao> consentPartnerDaoProvider,
                                                 vt.g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                                 vt.g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                                 vt.g_2<CoroutineScopeProvider> scopeManagerProvider,
                                                 vt.g_2<NotificationClient> notifyClientProvider,
                                                 vt.g_2<SessionStore> userIdProvider,
                                                 vt.g_2<AffinityProfileRepo> affinityProfileRepoProvider,
                                                 vt.g_2<EventTrackingManager> eventTrackingManagerProvider,
                                                 vt.g_2<PhoenixFeatureProvider> phoenixFeatureProvider) {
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
        // Despite its name, userIdProvider supplies a SessionStore, not an id.
        this.userIdProvider = userIdProvider;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * Writes the field directly, so StickerSearchActivity must keep phoenixFeatureProvider visible
     * to this package. Any earlier value is overwritten, and a null argument is stored as it is.
     */
    public static void injectPhoenixFeatureProvider(StickerSearchActivity instance,
                                                    PhoenixFeatureProvider phoenixFeatureProvider) {
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }
}
