/*
 * Holds providers for the objects a profile wrapper activity depends on, and sets the rate card
 * result handler on such an activity. The constructor only stores the fourteen providers. The one
 * static setter takes its value directly, reads none of the providers and writes straight into the
 * activity's field.
 */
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

import dagger.internal.Provider;

public final class ProfileWrapperActivityMembersInjector {

    /**
     * Fields are declared alphabetically by type, unlike the constructor parameters, so match
     * arguments against the parameter list, not this order.
     */
    private final Provider<ActivityResultRouter> rateCardResultHandlerProvider;

    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    private final Provider<MemberBalanceManager> memberManagerProvider;

    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final Provider<NotificationClient> notifyClientProvider;

    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final Provider<RtnManager> rtnManagerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<SessionStore> userIdProvider;

    /**
     * Parameters run from sessionManagerProvider to rateCardResultHandlerProvider; since all share
     * the Provider wrapper only their type arguments tell them apart, and each is stored as given
     * with no null check.
     */
    private ProfileWrapperActivityMembersInjector(
            Provider<SessionManager> sessionManagerProvider,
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
            Provider<ActivityResultRouter> rateCardResultHandlerProvider) {

        // Assignment order follows the parameters, not the field declarations; each final field is
        // set exactly once here.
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
     * Assigns the handler directly, so the activity's rateCardResultHandler field must be
     * reachable from this package; a second call replaces the earlier value and null is stored as
     * is.
     */
    public static void setRateCardResultHandler(ProfileWrapperActivity instance,
                                                ActivityResultRouter rateCardResultHandler) {
        instance.rateCardResultHandler = rateCardResultHandler;
    }

}
