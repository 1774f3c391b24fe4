/*
 * Keeps one Dagger Provider for each of the fourteen dependencies of StickerSearchActivity and
 * offers a static setter for its PhoenixFeatureProvider field. A Provider yields a value only when
 * its get method is called, so building this object creates none of the dependencies. The
 * constructor takes the providers in a different order from the field declarations and assigns
 * each one to the field with its own name.
 */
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
import app.featureflags.PhoenixFeatureProvider;

public final class StickerSearchActivityMembersInjector {
    private final dagger.internal.Provider<ConsentCategoryDao> consentCategoryDaoProvider;

    private final dagger.internal.Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final dagger.internal.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider;

    private final dagger.internal.Provider<MemberManager> memberManagerProvider;

    private final dagger.internal.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    /**
     * NotificationClient provider, passed as the tenth constructor argument.
     */
    private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

    /**
     * AffinityProfileRepo provider, passed as the twelfth constructor argument.
     */
    private final dagger.internal.Provider<AffinityProfileRepo> affinityProfileRepoProvider;

    private final dagger.internal.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    /**
     * CoroutineScopeProvider provider, passed as the ninth constructor argument.
     */
    private final dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    /**
     * SessionStore provider, passed as the eleventh constructor argument.
     */
    private final dagger.internal.Provider<SessionStore> userIdProvider;

    private final dagger.internal.Provider<RtnManager> rtnManagerProvider;

    /**
     * The constructor is private, so only this class can create an instance. The arguments begin
     * with sessionManager, rtnManager, memberManager and offensivePhrasesManager, followed by the
     * three consent DAOs, so a caller follows this order and not the field order. All fourteen
     * type arguments differ, so passing them out of order fails to compile.
     */
    private StickerSearchActivityMembersInjector(dagger.internal.Provider<SessionManager> sessionManagerProvider,
                                                 dagger.internal.Provider<RtnManager> rtnManagerProvider,
                                                 dagger.internal.Provider<MemberManager> memberManagerProvider,
                                                 dagger.internal.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                                 dagger.internal.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
                                                 dagger.internal.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                                 dagger.internal.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                                 dagger.internal.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                                 dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider,
                                                 dagger.internal.Provider<NotificationClient> notifyClientProvider,
                                                 dagger.internal.Provider<SessionStore> userIdProvider,
                                                 dagger.internal.Provider<AffinityProfileRepo> affinityProfileRepoProvider,
                                                 dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider,
                                                 dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
        // Each field is final, so each assignment here must happen exactly once, and each copies
        // its parameter into the field of the same name.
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
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * Uses none of the stored providers and takes a ready value instead. It writes that value
     * straight into the activity, so the field must be visible to this package. For example,
     * passing an instance p leaves instance.phoenixFeatureProvider equal to p with no Provider.get
     * call, and a null is stored unchanged.
     */
    public static void injectPhoenixFeatureProvider(StickerSearchActivity instance,
                                                    PhoenixFeatureProvider phoenixFeatureProvider) {
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }
}
