/*
 * Keeps Dagger Providers for the services a SingleUserActivity needs and offers static setters
 * that write already resolved values into the activity's fields. The five setters cover
 * appConfiguration, imageLoader, attributeImageAdapter, swiperUserUtilFactory and
 * dramerenFeatureProvider, and each mirrors the setter of the same name in SwiperPagerInjector.
 * The setters need no injector instance and keep no state, so repeated calls leave the last value
 * and a null value is stored as given.
 */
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

import app.featureflags.DramerenFeatureProvider;

import dagger.internal.Provider;

/**
 * Holds one Provider for each of eighteen dependencies. The static setters write directly into
 * SingleUserActivity fields, so each target field must stay non-private and non-final.
 */
public final class SingleUserActivityInjector {
   /**
    * For the five Provider fields that have setters, the setter and target field drop the Provider
    * suffix, except dramerenFeatureProvider, whose setter injectDramerenFeature writes a field
    * also named dramerenFeatureProvider.
    */
   private final Provider<SessionManager> sessionManagerProvider;

   private final Provider<SessionStore> userIdProvider;

   private final Provider<AppPreferences> appConfigurationProvider;

   private final Provider<RtnManager> rtnManagerProvider;

   private final Provider<CoroutineScopeProvider> scopeManagerProvider;

   /**
    * Typed MemberBalanceManager although named memberManagerProvider, so trace it by its type
    * rather than its name.
    */
   private final Provider<MemberBalanceManager> memberManagerProvider;

   private final Provider<EventTrackingManager> eventTrackingManagerProvider;

   private final Provider<NotificationClient> notifyClientProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   /**
    * Typed UnicodeLookup as in SwiperPagerInjector; injectAttributeImageAdapter stores the
    * resolved lookup in attributeImageAdapter.
    */
   private final Provider<UnicodeLookup> attributeImageAdapterProvider;

   private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

   private final Provider<SwiperUserCard.Factory> swiperUserUtilFactoryProvider;

   private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

   private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

   private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

   private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

   private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

   private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

   /**
    * Every parameter has its own Provider type argument, including the three distinct consent DAO
    * types, so a misordered argument list fails to compile; no Provider is called, so nothing is
    * resolved until a caller does so.
    */
   private SingleUserActivityInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SessionStore> userIdProvider,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<RtnManager> rtnManagerProvider, Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<NotificationClient> notifyClientProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UnicodeLookup> attributeImageAdapterProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<SwiperUserCard.Factory> swiperUserUtilFactoryProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<DramerenFeatureProvider> dramerenFeatureProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider) {
    // Assignments follow the parameter order one to one; adding a dependency needs a field, a
    // parameter and an assignment together, or the unassigned final field stops compilation.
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
   * Each setter dereferences instance, so a null activity throws NullPointerException; the value
   * is not checked.
   */
  public static void injectAppConfiguration(SingleUserActivity instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Stores the caller's ImageLoader reference directly, matching
   * SwiperPagerInjector.injectImageLoader for the pager.
   */
  public static void injectImageLoader(SingleUserActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAttributeImageAdapter(SingleUserActivity instance,
      UnicodeLookup attributeImageAdapter) {
    instance.attributeImageAdapter = attributeImageAdapter;
  }

  /**
   * The factory is stored, not called, so no SwiperUserCard is built during injection.
   */
  public static void injectSwiperUserUtilFactory(SingleUserActivity instance,
      SwiperUserCard.Factory swiperUserUtilFactory) {
    instance.swiperUserUtilFactory = swiperUserUtilFactory;
  }

  public static void injectDramerenFeature(SingleUserActivity instance,
      DramerenFeatureProvider dramerenFeature) {
    // The setter name differs from its target: this writes dramerenFeatureProvider.
    instance.dramerenFeatureProvider = dramerenFeature;
  }
}
