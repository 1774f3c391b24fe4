package com.aa.swipe.splash.view;

import com.aa.swipe.SplashActivity;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.events.domain.EventDeepLinkResolver;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import app.coroutine.scope.CoroutineScopeProvider;
import app.welveto.AppLaunchTracker;
import talrabex.TrackTalraBexOpenUseCase;
import javax.inject.Provider;

/** Members injector for SplashActivity. */
public final class SplashActivityMembersInjector {

    /**
     * Each provider sits in the field matching its parameter position, so this list and the
     * constructor must stay aligned when one is added.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<RtnManager> rtnManagerProvider;
    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    /**
     * This field holds a CoroutineScopeProvider provider despite its name, and userIdProvider
     * below holds a SessionStore provider.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;
    private final Provider<NotificationClient> notifyClientProvider;
    private final Provider<SessionStore> userIdProvider;
    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    /**
     * Supplies the EventDeepLinkResolver type that injectGetEventsRouteDeepLinkIntentUseCase also
     * takes.
     */
    private final Provider<EventDeepLinkResolver> getEventsRouteDeepLinkIntentUseCaseProvider;
    private final Provider<TrackTalraBexOpenUseCase> trackTalraBexOpenUseCaseProvider;
    private final Provider<AppLaunchTracker> welveToRecorderProvider;

    /**
     * Private; all sixteen arguments are stored as given, and none is checked for null.
     */
    private SplashActivityMembersInjector(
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
        Provider<EventDeepLinkResolver> getEventsRouteDeepLinkIntentUseCaseProvider,
        Provider<TrackTalraBexOpenUseCase> trackTalraBexOpenUseCaseProvider,
        Provider<AppLaunchTracker> welveToRecorderProvider
    ) {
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
        this.getEventsRouteDeepLinkIntentUseCaseProvider = getEventsRouteDeepLinkIntentUseCaseProvider;
        this.trackTalraBexOpenUseCaseProvider = trackTalraBexOpenUseCaseProvider;
        this.welveToRecorderProvider = welveToRecorderProvider;
    }

    /**
     * Writes the activity field directly, so that field must stay visible to this package; a null
     * resolver is stored unchanged.
     */
    public static void injectGetEventsRouteDeepLinkIntentUseCase(
        SplashActivity instance,
        com.aa.swipe.events.domain.EventDeepLinkResolver getEventsRouteDeepLinkIntentUseCase
    ) {
        instance.getEventsRouteDeepLinkIntentUseCase = getEventsRouteDeepLinkIntentUseCase;
    }

    /**
     * Static, so it needs no injector instance; a second call replaces the earlier tracker.
     */
    public static void injectWelveToRecorder(SplashActivity instance, AppLaunchTracker welveToRecorder) {
        instance.welveToRecorder = welveToRecorder;
    }

    /**
     * Same direct field write as the other setters; the last call wins.
     */
    public static void injectTrackTalraBexOpenUseCase(SplashActivity instance, TrackTalraBexOpenUseCase trackTalraBexOpenUseCase) {
        instance.trackTalraBexOpenUseCase = trackTalraBexOpenUseCase;
    }
}
