/*
 * Collects the providers for CreateUserActivity's dependencies and offers a static way to set the
 * activity's briravik launcher field. Every field is final, so the providers are fixed at
 * construction and never replaced. The setter needs no instance of this class: a caller passes the
 * activity and a launcher it already holds. The value written therefore comes through
 * mercuryBriravikV2CoordinatorProvider only if the caller fetched it from there.
 */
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

import dagger.internal.Provider;

/**
 * Holds providers for fourteen CreateUserActivity dependencies. The constructor keeps them in
 * parameter order. The only member setter in this class is the static one for the briravik
 * launcher.
 */
public final class CreateUserActivityMembersInjector {
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Supplies the RtnManager dependency.
     */
    private final Provider<RtnManager> rtnManagerProvider;

    /**
     * Supplies the MemberBalanceManager dependency.
     */
    private final Provider<MemberBalanceManager> memberManagerProvider;

    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    /**
     * This field and the next two supply the three consent DAOs, for categories, partners and
     * partner metadata, each through its own provider.
     */
    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    /**
     * Supplies a CoroutineScopeProvider, not a ready scope, so a caller obtains its scope through
     * that object.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private final Provider<NotificationClient> notifyClientProvider;

    /**
     * Supplies the SessionStore, which is kept under the name userIdProvider.
     */
    private final Provider<SessionStore> userIdProvider;

    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    /**
     * Supplies a BriravikLauncher, the same type that the static setter writes into the activity.
     */
    private final Provider<BriravikLauncher> mercuryBriravikV2CoordinatorProvider;

    /**
     * Private, so only code inside this class can create an instance.
     */
    private CreateUserActivityMembersInjector(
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
            Provider<BriravikLauncher> mercuryBriravikV2CoordinatorProvider) {
        // Only stores the references and asks no provider for a value, so building this object
        // creates none of the activity's dependencies.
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
