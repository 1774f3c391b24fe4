/*
 * Holds providers for the dependencies of SwlyCarouselActivity and offers static methods that
 * write three of them into the activity. The private constructor takes sixteen providers and
 * stores each in its field in parameter order; several parameter names differ from their field
 * names, so position, not name, decides which provider lands where. The static methods take the
 * instance from the caller and assign it directly, so they can run in any order, and a repeated
 * call overwrites the previous value.
 */
package com.aa.swipe.swlyalc.carousel.view;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.image.ImageLoader;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.app.swipe.swiper.view.SwiperUserCard;

import dagger.internal.Provider;

public final class CarouselActivityMembersInjector {

    /**
     * Filled from the constructor's userSessionProvider argument, the first of the sixteen.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<RtnManager> rtnManagerProvider;
    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    /**
     * The three consent DAO providers are stored in the same order as their constructor arguments:
     * category, partner, then partner metadata.
     */
    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    /**
     * Filled from the scopeManager argument, which supplies a CoroutineScopeProvider.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;
    private final Provider<NotificationClient> notifyClientProvider;
    private final Provider<SessionStore> userIdProvider;
    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    /**
     * Holds the AppPreferences provider passed in as appConfiguration, matching the activity field
     * that injectAppConfiguration writes.
     */
    private final Provider<AppPreferences> appConfigurationProvider;
    /**
     * Typed as SwiperUserCard.Factory and filled from the swiperUserUtilFactory argument, the last
     * one.
     */
    private final Provider<SwiperUserCard.Factory> swiperUserUtilFactoryProvider;

    /**
     * Every argument is stored as given, with no null check, so a null provider is only noticed
     * when something later reads it.
     */
    private CarouselActivityMembersInjector(
            Provider<SessionManager> userSessionProvider,
            Provider<RtnManager> rtnManagerProvider,
            Provider<MemberBalanceManager> memberBalanceManagerProvider,
            Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            Provider<ConsentCategoryDao> consentCategoryDao,
            Provider<ConsentPartnerDao> consentPartnerDao,
            Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDao,
            Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcher,
            Provider<CoroutineScopeProvider> scopeManager,
            Provider<NotificationClient> notifyClientProvider,
            Provider<SessionStore> userIdProvider,
            Provider<AffinityProfileRepo> affinityProfileRepoProvider,
            Provider<EventTrackingManager> eventTrackingManagerProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppPreferences> appConfiguration,
            Provider<SwiperUserCard.Factory> swiperUserUtilFactory) {

        this.sessionManagerProvider = userSessionProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.memberManagerProvider = memberBalanceManagerProvider;
        this.offensivePhrasesManagerProvider = offensivePhrasesManagerProvider;
        this.consentCategoryDaoProvider = consentCategoryDao;
        this.consentPartnerDaoProvider = consentPartnerDao;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDao;
        this.navMenuOptionUpdateDispatcherProvider = navMenuOptionUpdateDispatcher;
        this.scopeManagerProvider = scopeManager;
        this.notifyClientProvider = notifyClientProvider;
        this.userIdProvider = userIdProvider;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appConfigurationProvider = appConfiguration;
        this.swiperUserUtilFactoryProvider = swiperUserUtilFactory;
    }

    /**
     * Writes the activity's appConfiguration field directly, so that field must not be private;
     * the value comes from the caller rather than from appConfigurationProvider.
     */
    public static void injectAppConfiguration(SwlyCarouselActivity instance, AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * Assigns imageLoader directly in the same way; calling it again replaces the earlier loader.
     */
    public static void injectImageLoader(SwlyCarouselActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Assigns the SwiperUserCard.Factory to the activity's swiperUserUtilFactory field.
     */
    public static void injectSwiperUserUtilFactory(SwlyCarouselActivity instance, SwiperUserCard.Factory swiperUserUtilFactory) {
        instance.swiperUserUtilFactory = swiperUserUtilFactory;
    }
}
