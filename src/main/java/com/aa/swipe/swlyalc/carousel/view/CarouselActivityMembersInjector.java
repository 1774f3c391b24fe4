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

import vt.g_2;

/**
 * Holds sixteen providers but only three static setters, for appConfiguration, imageLoader and
 * swiperUserUtilFactory. The other dependencies are not assigned by this class.
 */
public final class CarouselActivityMembersInjector {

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
    /**
     * Despite its name, this field holds a SessionStore provider.
     */
    private final g_2<SessionStore> userIdProvider;
    private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;
    private final g_2<EventTrackingManager> eventTrackingManagerProvider;
    private final g_2<ImageLoader> imageLoaderProvider;
    private final g_2<AppPreferences> appConfigurationProvider;
    private final g_2<SwiperUserCard.Factory> swiperUserUtilFactoryProvider;

    /**
     * Several parameter names differ from the field they fill: userSessionProvider goes to
     * sessionManagerProvider, memberBalanceManagerProvider to memberManagerProvider, and
     * appConfiguration to appConfigurationProvider. Check the assignments when reordering or
     * renaming parameters.
     */
    private CarouselActivityMembersInjector(
            g_2<SessionManager> userSessionProvider,
            g_2<RtnManager> rtnManagerProvider,
            g_2<MemberBalanceManager> memberBalanceManagerProvider,
            g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            g_2<ConsentCategoryDao> consentCategoryDao,
            g_2<ConsentPartnerDao> consentPartnerDao,
            g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDao,
            g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcher,
            g_2<CoroutineScopeProvider> scopeManager,
            g_2<NotificationClient> notifyClientProvider,
            g_2<SessionStore> userIdProvider,
            g_2<AffinityProfileRepo> affinityProfileRepoProvider,
            g_2<EventTrackingManager> eventTrackingManagerProvider,
            g_2<ImageLoader> imageLoaderProvider,
            g_2<AppPreferences> appConfiguration,
            g_2<SwiperUserCard.Factory> swiperUserUtilFactory) {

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
     * These setters write directly to the activity's fields, replacing any earlier value, and
     * store null as given.
     */
    public static void injectAppConfiguration(SwlyCarouselActivity instance, AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectImageLoader(SwlyCarouselActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The field and parameter keep the name swiperUserUtilFactory, but the type is
     * SwiperUserCard.Factory.
     */
    public static void injectSwiperUserUtilFactory(SwlyCarouselActivity instance, SwiperUserCard.Factory swiperUserUtilFactory) {
        instance.swiperUserUtilFactory = swiperUserUtilFactory;
    }
}
