package com.aa.swipe.swiper.view.single;

import app.coroutine.scope.CoroutineScopeProvider;
import app.emoji.UnicodeLookup;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.app.swipe.swiper.view.SwiperUserCard;
import com.elvodex.network.id.SessionStore;

import featureflags.ChivalryFeatureProvider;

import vt.g_2;

/**
 * Holds one g_2 for each of eighteen dependencies. The static setters write directly into
 * SingleUserActivity fields, so each target field must stay non-private and non-final.
 */
public final class SingleUserActivityInjector {
   private final g_2<SessionManager> sessionManagerProvider;

   private final g_2<SessionStore> userIdProvider;

   private final g_2<AppPreferences> appConfigurationProvider;

   private final g_2<RtnManager> rtnManagerProvider;

   private final g_2<CoroutineScopeProvider> scopeManagerProvider;

   private final g_2<MemberBalanceManager> memberManagerProvider;

   private final g_2<EventTrackingManager> eventTrackingManagerProvider;

   private final g_2<NotificationClient> notifyClientProvider;

   private final g_2<ImageLoader> imageLoaderProvider;

   private final g_2<UnicodeLookup> attributeImageAdapterProvider;

   private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

   private final g_2<SwiperUserCard.Factory> swiperUserUtilFactoryProvider;

   private final g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

   private final g_2<ChivalryFeatureProvider> dramerenFeatureProvider;

   private final g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

   private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

   private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

   private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

   /**
    * Stores all eighteen providers unchanged, in parameter order, with no null checks.
    */
   private SingleUserActivityInjector(g_2<SessionManager> sessionManagerProvider,
      g_2<SessionStore> userIdProvider,
      g_2<AppPreferences> appConfigurationProvider,
      g_2<RtnManager> rtnManagerProvider, g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<MemberBalanceManager> memberManagerProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<NotificationClient> notifyClientProvider,
      g_2<ImageLoader> imageLoaderProvider,
      g_2<UnicodeLookup> attributeImageAdapterProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider,
      g_2<SwiperUserCard.Factory> swiperUserUtilFactoryProvider,
      g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      g_2<ChivalryFeatureProvider> dramerenFeatureProvider,
      g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userIdProvider = userIdProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.rtnManagerProvider = rtnManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.attributeImageAdapterProvider = attributeImageAdapterProvider;
    this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    this.swiperUserUtilFactoryProvider = swiperUserUtilFactoryProvider;
    this.navMenuOptionUpdateDispatcherProvider = navMenuOptionUpdateDispatcherProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
    this.offensivePhrasesManagerProvider = offensivePhrasesManagerProvider;
    this.consentCategoryDaoProvider = consentCategoryDaoProvider;
    this.consentPartnerDaoProvider = consentPartnerDaoProvider;
    this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
  }

  /**
   * Each setter overwrites one field and reads nothing else, so the order of calls does not
   * matter.
   */
  public static void injectAppConfiguration(SingleUserActivity instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Assigns the loader reference as given, so the activity shares whatever instance the caller
   * passes.
   */
  public static void injectImageLoader(SingleUserActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The parameter is a UnicodeLookup and is stored under attributeImageAdapter, the same pairing
   * SwiperPagerInjector uses.
   */
  public static void injectAttributeImageAdapter(SingleUserActivity instance,
      UnicodeLookup attributeImageAdapter) {
    instance.attributeImageAdapter = attributeImageAdapter;
  }

  public static void injectSwiperUserUtilFactory(SingleUserActivity instance,
      SwiperUserCard.Factory swiperUserUtilFactory) {
    instance.swiperUserUtilFactory = swiperUserUtilFactory;
  }

  public static void injectDramerenFeature(SingleUserActivity instance,
      ChivalryFeatureProvider dramerenFeature) {
    // The setter name differs from its target: this writes dramerenFeatureProvider.
    instance.dramerenFeatureProvider = dramerenFeature;
  }
}
