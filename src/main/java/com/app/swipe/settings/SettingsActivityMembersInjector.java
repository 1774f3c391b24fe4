package com.app.swipe.settings;

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.billing.client.PurchaseClient;
import com.app.swipe.boost.domain.PowerBoostVisibleFacade;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.ratecard.repositories.RateCardTimerCache;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.settings.domain.DeletionStateResolver;
import com.aa.swipe.settings.ui.accountdeletion.AccountDeletionDialog;
import com.aa.swipe.sms.usecase.TransactionalSmsUseCase;
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore;
import com.aa.swipe.swipe.SwipeManager;
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.boost.repo.ProfileThumbnailCache;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.elvodex.util.AppPreferences;
import com.elvodex.util.FeatureFlagHelper;
import app.coroutine.scope.CoroutineScopeProvider;
import app.ratecard.discount.RateCardDiscountRepository;
import featureflags.ChivalryFeatureProvider;
import featureflags.PhoenixFeatureProvider;

import java.util.Objects;

import vt.g_2;

/**
 * Holds one g_2 provider per SettingsActivity dependency and offers static setters that each write
 * one activity field. None of the setters checks for null, so a null argument is stored as given
 * and only fails once the activity uses that field. Calling a setter again overwrites the earlier
 * value.
 */
public final class SettingsActivityMembersInjector {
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

  private final g_2<SessionStore> userIdProvider;

  private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<SwipeCountManager> swipeCountManagerProvider;

  private final g_2<AppConfiguration> appConfigurationProvider;

  private final g_2<LocationClient> locationClientProvider;

  private final g_2<PurchaseClient> billingClientProvider;

  private final g_2<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

  private final g_2<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

  private final g_2<OnboardingStore> getEvveTraOnBoardingStepsProvider;

  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  private final g_2<ProfileThumbnailCache> boostUserThumbnailRepositoryProvider;

  private final g_2<DeletionStateResolver> getAccountDeletionEligibilityProvider;

  private final g_2<FeatureFlagHelper> featureFlagHelperProvider;

  private final g_2<AccountDeletionDialog> accountDeletionDialogProvider;

  private final g_2<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider;

  private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final g_2<ChivalryFeatureProvider> dramerenFeatureProvider;

  private final g_2<TransactionalSmsUseCase> isInTransactionalSmsTestUseCaseProvider;

  private final g_2<RateCardDiscountRepository> discountTimerRepoProvider;

  private final g_2<InterstitialRepository> discoveryInterstitialRepoProvider;

  private final g_2<InterstitialManager> mercuryFacadeProvider;

  private final g_2<AppPreferences> prefsProvider;

  private final g_2<StopLiveSettingsOption> stopLiveSettingsOptionProvider;

  private final g_2<SwipeManager> swipeManagerProvider;

  /**
   * Each parameter has a different g_2 type argument, so passing two of them in swapped order
   * fails to compile rather than wiring the wrong dependency.
   */
  private SettingsActivityMembersInjector(g_2<SessionManager> sessionManagerProvider,
      g_2<RtnManager> rtnManagerProvider, g_2<MemberBalanceManager> memberManagerProvider,
      g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<NotificationClient> notifyClientProvider, g_2<SessionStore> userIdProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<SwipeCountManager> swipeCountManagerProvider,
      g_2<AppConfiguration> appConfigurationProvider,
      g_2<LocationClient> locationClientProvider,
      g_2<PurchaseClient> billingClientProvider,
      g_2<AdvancedFiltersRepository> advancedFiltersRepositoryProvider,
      g_2<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider,
      g_2<OnboardingStore> getEvveTraOnBoardingStepsProvider,
      g_2<UserSettingsManager> userSettingsManagerProvider,
      g_2<ProfileThumbnailCache> boostUserThumbnailRepositoryProvider,
      g_2<DeletionStateResolver> getAccountDeletionEligibilityProvider,
      g_2<FeatureFlagHelper> featureFlagHelperProvider,
      g_2<AccountDeletionDialog> accountDeletionDialogProvider,
      g_2<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider,
      g_2<PhoenixFeatureProvider> phoenixFeatureProvider,
      g_2<ChivalryFeatureProvider> dramerenFeatureProvider,
      g_2<TransactionalSmsUseCase> isInTransactionalSmsTestUseCaseProvider,
      g_2<RateCardDiscountRepository> discountTimerRepoProvider,
      g_2<InterstitialRepository> discoveryInterstitialRepoProvider,
      g_2<InterstitialManager> mercuryFacadeProvider, g_2<AppPreferences> prefsProvider,
      g_2<StopLiveSettingsOption> stopLiveSettingsOptionProvider,
      g_2<SwipeManager> swipeManagerProvider) {
    // Providers are only stored here and none is asked for a value, so building the injector
    // creates no dependency.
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
    this.swipeCountManagerProvider = swipeCountManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.locationClientProvider = locationClientProvider;
    this.billingClientProvider = billingClientProvider;
    this.advancedFiltersRepositoryProvider = advancedFiltersRepositoryProvider;
    this.powerBoostSwiperCardVisibleFacadeProvider = powerBoostSwiperCardVisibleFacadeProvider;
    this.getEvveTraOnBoardingStepsProvider = getEvveTraOnBoardingStepsProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.boostUserThumbnailRepositoryProvider = boostUserThumbnailRepositoryProvider;
    this.getAccountDeletionEligibilityProvider = getAccountDeletionEligibilityProvider;
    this.featureFlagHelperProvider = featureFlagHelperProvider;
    this.accountDeletionDialogProvider = accountDeletionDialogProvider;
    this.rateCardDiscountTimerRepositoryProvider = rateCardDiscountTimerRepositoryProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
    this.isInTransactionalSmsTestUseCaseProvider = isInTransactionalSmsTestUseCaseProvider;
    this.discountTimerRepoProvider = discountTimerRepoProvider;
    this.discoveryInterstitialRepoProvider = discoveryInterstitialRepoProvider;
    this.mercuryFacadeProvider = mercuryFacadeProvider;
    this.prefsProvider = prefsProvider;
    this.stopLiveSettingsOptionProvider = stopLiveSettingsOptionProvider;
    this.swipeManagerProvider = swipeManagerProvider;
  }

  /**
   * Unlike the other setters, this stores the au.a_2 wrapper itself. The activity field therefore
   * holds the wrapper, not an AccountDeletionDialog.
   */
  public static void injectAccountDeletionDialog(SettingsActivity instance,
      au.a_2<AccountDeletionDialog> accountDeletionDialog) {
    instance.accountDeletionDialog = accountDeletionDialog;
  }

  public static void injectAdvancedFiltersRepository(SettingsActivity instance,
      AdvancedFiltersRepository advancedFiltersRepository) {
    instance.advancedFiltersRepository = advancedFiltersRepository;
  }

  public static void injectAppConfiguration(SettingsActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * The parameter and field are named billingClient but hold a PurchaseClient.
   */
  public static void injectBillingClient(SettingsActivity instance, PurchaseClient billingClient) {
    instance.billingClient = billingClient;
  }

  public static void injectBoostUserThumbnailRepository(SettingsActivity instance,
      ProfileThumbnailCache boostUserThumbnailRepository) {
    // The field boostUserThumbnailRepository holds a ProfileThumbnailCache, not a repository type.
    instance.boostUserThumbnailRepository = boostUserThumbnailRepository;
  }

  /**
   * This writes the field dramerenFeatureProvider, not one named dramerenFeature. A rename on
   * either side must keep this mapping.
   */
  public static void injectDramerenFeature(SettingsActivity instance,
      ChivalryFeatureProvider dramerenFeature) {
    instance.dramerenFeatureProvider = dramerenFeature;
  }

  /**
   * discountTimerRepo holds a RateCardDiscountRepository. It is a different field from
   * rateCardDiscountTimerRepository, which holds a RateCardTimerCache, and the two are easy to
   * swap.
   */
  public static void injectDiscountTimerRepo(SettingsActivity instance,
      RateCardDiscountRepository discountTimerRepo) {
    instance.discountTimerRepo = discountTimerRepo;
  }

  /**
   * discoveryInterstitialRepo holds an InterstitialRepository. The InterstitialManager goes to
   * mercuryFacade instead.
   */
  public static void injectDiscoveryInterstitialRepo(SettingsActivity instance,
      InterstitialRepository discoveryInterstitialRepo) {
    instance.discoveryInterstitialRepo = discoveryInterstitialRepo;
  }

  public static void injectFeatureFlagHelper(SettingsActivity instance,
      FeatureFlagHelper featureFlagHelper) {
    instance.featureFlagHelper = featureFlagHelper;
  }

  public static void injectGetAccountDeletionEligibility(SettingsActivity instance,
      DeletionStateResolver getAccountDeletionEligibility) {
    // getAccountDeletionEligibility is a field holding a DeletionStateResolver, despite its
    // verb-like name.
    instance.getAccountDeletionEligibility = getAccountDeletionEligibility;
  }

  public static void injectGetEvveTraOnBoardingSteps(SettingsActivity instance,
      OnboardingStore getEvveTraOnBoardingSteps) {
    // getEvveTraOnBoardingSteps is a field holding an OnboardingStore, despite its
    // verb-like name.
    instance.getEvveTraOnBoardingSteps = getEvveTraOnBoardingSteps;
  }

  public static void injectIsInTransactionalSmsTestUseCase(SettingsActivity instance,
      TransactionalSmsUseCase isInTransactionalSmsTestUseCase) {
    // isInTransactionalSmsTestUseCase is a field holding a TransactionalSmsUseCase, not a boolean.
    instance.isInTransactionalSmsTestUseCase = isInTransactionalSmsTestUseCase;
  }

  public static void injectLocationClient(SettingsActivity instance, LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectMercuryFacade(SettingsActivity instance, InterstitialManager mercuryFacade) {
    // mercuryFacade holds an InterstitialManager and is separate from discoveryInterstitialRepo.
    instance.mercuryFacade = mercuryFacade;
  }

  public static void injectPhoenixFeature(SettingsActivity instance,
      PhoenixFeatureProvider phoenixFeature) {
    // This writes the field phoenixFeatureProvider, not one named phoenixFeature. The mapping must
    // survive renames on either side.
    instance.phoenixFeatureProvider = phoenixFeature;
  }

  public static void injectPowerBoostSwiperCardVisibleFacade(SettingsActivity instance,
      PowerBoostVisibleFacade powerBoostSwiperCardVisibleFacade) {
    // The field powerBoostSwiperCardVisibleFacade holds a PowerBoostVisibleFacade.
    instance.powerBoostSwiperCardVisibleFacade = powerBoostSwiperCardVisibleFacade;
  }

  public static void injectPrefs(SettingsActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRateCardDiscountTimerRepository(SettingsActivity instance,
      RateCardTimerCache rateCardDiscountTimerRepository) {
    // rateCardDiscountTimerRepository holds a RateCardTimerCache, not the
    // RateCardDiscountRepository that goes to discountTimerRepo.
    instance.rateCardDiscountTimerRepository = rateCardDiscountTimerRepository;
  }

  public static void injectSwipeManager(SettingsActivity instance, SwipeManager swipeManager) {
    // No field is written here. The manager is handed straight to onLiveIndicatorChanged, so that
    // method runs during injection, possibly before other setters have filled their fields. A null
    // manager reaches that method unchecked.
    instance.onLiveIndicatorChanged(swipeManager);
  }

  // The option itself is not stored; only the activity is checked for null.
  public static void injectStopLiveSettingsOption(SettingsActivity instance,
      StopLiveSettingsOption stopLiveSettingsOption) {
    Objects.requireNonNull(instance);
  }

  public static void injectSwipeCountManager(SettingsActivity instance,
      SwipeCountManager swipeCountManager) {
    // The activity field is plainly named swipeCountManager and receives the SwipeCountManager
    // unchanged.
    instance.swipeCountManager = swipeCountManager;
  }

  public static void injectUserSettingsManager(SettingsActivity instance,
      UserSettingsManager userSettingsManager) {
    instance.userSettingsManager = userSettingsManager;
  }
}
