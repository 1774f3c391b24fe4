/*
 * Holds providers for the dependencies of SwiperFragment, and offers static setters that each
 * write one value straight into a SwiperFragment field. The constructor only stores its providers.
 * The setters take ready values and need no injector instance. Every setter assigns a distinct
 * field, so they can be called in any order. Because each one assigns a field directly, those
 * SwiperFragment fields must be visible in this package, and renaming a field means changing its
 * setter to match.
 */
package com.app.swipe.swiper.view;

import com.aa.swipe.ads.AdManager;
import com.aa.swipe.ads.AdsManager;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.aa.swipe.interstitial.domain.RetrievePortalInterstitialsUseCase;
import com.aa.swipe.location.LocationClient;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher;
import app.notes.NoteManager;
import nav.menu.NavMenuItemSelector;
import app.featureflags.DramerenFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Provider;

public final class SwiperFragmentMembersInjector  {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<NavMenuItemSelector> navInstanceProvider;

  private final Provider<ConfigurationHolder> configManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ItsAMatchLauncher> matchScreenRouterProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<LocationClient> locationClientProvider;

  private final Provider<NoteManager> notesHelperProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<AdvancedFiltersAccessUseCase> advancedFiltersAvailableUseCaseProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * This provider is typed to AdsManager, which matches the AdsManager value that
   * injectIsUpsellAdsEnabled stores.
   */
  private final Provider<AdsManager> isUpsellAdsEnabledProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

  /**
   * Typed to the nested AdManager.Factory rather than to AdManager itself.
   */
  private final Provider<AdManager.Factory> adManagerFactoryProvider;

  private final Provider<RetrievePortalInterstitialsUseCase> retrievePortalInterstitialsProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<SwipeCountManager> swipeCountManagerProvider;

  /**
   * Each parameter is stored unchanged in the field of the same name. No provider is called here,
   * so building an injector creates no dependencies.
   */
  private SwiperFragmentMembersInjector(
      Provider<SessionStore> userIdProvider,
      Provider<NavMenuItemSelector> navInstanceProvider,
      Provider<ConfigurationHolder> configManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ItsAMatchLauncher> matchScreenRouterProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<LocationClient> locationClientProvider,
      Provider<NoteManager> notesHelperProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<AdvancedFiltersAccessUseCase> advancedFiltersAvailableUseCaseProvider,
      Provider<NotificationClient> notifyClientProvider,
      Provider<AdsManager> isUpsellAdsEnabledProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<DramerenFeatureProvider> dramerenFeatureProvider,
      Provider<AdManager.Factory> adManagerFactoryProvider,
      Provider<RetrievePortalInterstitialsUseCase> retrievePortalInterstitialsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<SwipeCountManager> swipeCountManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.navInstanceProvider = navInstanceProvider;
    this.configManagerProvider = configManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.matchScreenRouterProvider = matchScreenRouterProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.locationClientProvider = locationClientProvider;
    this.notesHelperProvider = notesHelperProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.advancedFiltersAvailableUseCaseProvider = advancedFiltersAvailableUseCaseProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.isUpsellAdsEnabledProvider = isUpsellAdsEnabledProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
    this.adManagerFactoryProvider = adManagerFactoryProvider;
    this.retrievePortalInterstitialsProvider = retrievePortalInterstitialsProvider;
    this.prefsProvider = prefsProvider;
    this.swipeCountManagerProvider = swipeCountManagerProvider;
  }

  public static void injectAdManagerFactory(SwiperFragment instance,
      AdManager.Factory adManagerFactory) {
    // Stores a factory, not an AdManager. Like every setter here it does no null check, so a null
    // argument leaves the field null, and a repeat call replaces the earlier value.
    instance.adManagerFactory = adManagerFactory;
  }

  public static void injectAdvancedFiltersAvailableUseCase(SwiperFragment instance,
      AdvancedFiltersAccessUseCase advancedFiltersAvailableUseCase) {
    // The field and setter names end in AvailableUseCase, while the type is
    // AdvancedFiltersAccessUseCase; a rename on either side must keep the other in step.
    instance.advancedFiltersAvailableUseCase = advancedFiltersAvailableUseCase;
  }

  public static void injectAppConfiguration(SwiperFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectDramerenFeatureProvider(SwiperFragment instance,
      DramerenFeatureProvider dramerenFeatureProvider) {
    instance.dramerenFeatureProvider = dramerenFeatureProvider;
  }

  public static void injectConfigManager(SwiperFragment instance, ConfigurationHolder configManager) {
    instance.configManager = configManager;
  }

  public static void injectEventTrackingManager(SwiperFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  public static void injectIsUpsellAdsEnabled(SwiperFragment instance,
      AdsManager isUpsellAdsEnabled) {
    // The field named isUpsellAdsEnabled receives an AdsManager object, not a boolean.
    instance.isUpsellAdsEnabled = isUpsellAdsEnabled;
  }

  public static void injectLocationClient(SwiperFragment instance, LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectMatchScreenRouter(SwiperFragment instance,
      ItsAMatchLauncher matchScreenRouter) {
    // The field matchScreenRouter receives an ItsAMatchLauncher, and memberManager below receives
    // a MemberBalanceManager.
    instance.matchScreenRouter = matchScreenRouter;
  }

  public static void injectMemberManager(SwiperFragment instance, MemberBalanceManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectNotesHelper(SwiperFragment instance, NoteManager notesHelper) {
    // notesHelper is filled with a NoteManager; the parameter type is the only check on what can
    // be stored.
    instance.notesHelper = notesHelper;
  }

  public static void injectNotifyClient(SwiperFragment instance, NotificationClient notifyClient) {
    instance.notifyClient = notifyClient;
  }

  public static void injectPhoenixFeature(SwiperFragment instance,
      PhoenixFeatureProvider phoenixFeatureProvider) {
    // The method name ends in Feature, but it writes the phoenixFeatureProvider field, so the
    // setter name does not match the field it sets.
    instance.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  public static void injectPrefs(SwiperFragment instance,
      AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRetrievePortalInterstitials(SwiperFragment instance,
      RetrievePortalInterstitialsUseCase retrievePortalInterstitials) {
    // The fragment gets the use case object itself, not a provider, so every caller of this setter
    // hands in one shared instance.
    instance.retrievePortalInterstitials = retrievePortalInterstitials;
  }

  public static void injectSwipeCountManager(SwiperFragment instance,
      SwipeCountManager swipeCountManager) {
    // The same SwipeCountManager reference is kept until another call to this setter replaces it.
    instance.swipeCountManager = swipeCountManager;
  }
}
