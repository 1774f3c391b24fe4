/*
 * Keeps one provider per SettingsActivity dependency, set only by the private constructor, and
 * offers public static methods that each place one already-resolved value on a given activity.
 * Being static, the methods need no injector instance and can be called directly on the activity
 * being filled. Each writes a field directly, except injectSwipeManager, which hands its value to
 * an activity method, and injectAccountDeletionDialog, which stores a provider rather than a
 * resolved value. Apart from injectSwipeManager, whose effect depends on the method it calls, each
 * method writes a distinct field, so their relative order does not change the end state.
 */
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
import com.aa.swipe.util.AppPreferences;
import com.elvodex.util.FeatureFlagHelper;
import app.coroutine.scope.CoroutineScopeProvider;
import app.ratecard.discount.RateCardDiscountRepository;
import app.featureflags.DramerenFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;
import com.aa.swipe.settings.StopLiveSettingsOption;

import dagger.internal.Provider;

/**
 * Holds one Provider provider per SettingsActivity dependency and offers static setters that each write
 * one activity field. None of the setters checks for null, so a null argument is stored as given
 * and only fails once the activity uses that field. Calling a setter again overwrites the earlier
 * value.
 */
public final class SettingsActivityMembersInjector {
  /**
   * All provider fields are final and assigned once in the constructor, so an injector's providers
   * never change after it is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * Supplies a SessionStore even though the field name suggests a user id, so trace this
   * dependency by its type.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<SwipeCountManager> swipeCountManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<LocationClient> locationClientProvider;

  private final Provider<PurchaseClient> billingClientProvider;

  private final Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

  private final Provider<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

  private final Provider<OnboardingStore> getEvveTraOnBoardingStepsProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ProfileThumbnailCache> boostUserThumbnailRepositoryProvider;

  private final Provider<DeletionStateResolver> getAccountDeletionEligibilityProvider;

  private final Provider<FeatureFlagHelper> featureFlagHelperProvider;

  /**
   * Typed with dagger.internal.Provider, whereas injectAccountDeletionDialog takes a
   * javax.inject.Provider, so the two are not the same declared type.
   */
  private final Provider<AccountDeletionDialog> accountDeletionDialogProvider;

  private final Provider<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider;

  /**
   * The element type is itself PhoenixFeatureProvider, so one get() yields a
   * PhoenixFeatureProvider, the type injectPhoenixFeature accepts.
   */
  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  /**
   * Likewise wraps a DramerenFeatureProvider, the type injectDramerenFeature accepts.
   */
  private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

  private final Provider<TransactionalSmsUseCase> isInTransactionalSmsTestUseCaseProvider;

  private final Provider<RateCardDiscountRepository> discountTimerRepoProvider;

  private final Provider<InterstitialRepository> discoveryInterstitialRepoProvider;

  /**
   * Supplies an InterstitialManager, the type injectMercuryFacade accepts, despite the facade
   * name.
   */
  private final Provider<InterstitialManager> mercuryFacadeProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<StopLiveSettingsOption> stopLiveSettingsOptionProvider;

  /**
   * Supplies the SwipeManager type that injectSwipeManager passes to an activity method instead of
   * storing in a field.
   */
  private final Provider<SwipeManager> swipeManagerProvider;

  /**
   * Each parameter has a different Provider type argument, so passing two of them in swapped order
   * fails to compile rather than wiring the wrong dependency.
   */
  private SettingsActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RtnManager> rtnManagerProvider, Provider<MemberBalanceManager> memberManagerProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<NotificationClient> notifyClientProvider, Provider<SessionStore> userIdProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<SwipeCountManager> swipeCountManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<LocationClient> locationClientProvider,
      Provider<PurchaseClient> billingClientProvider,
      Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider,
      Provider<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider,
      Provider<OnboardingStore> getEvveTraOnBoardingStepsProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ProfileThumbnailCache> boostUserThumbnailRepositoryProvider,
      Provider<DeletionStateResolver> getAccountDeletionEligibilityProvider,
      Provider<FeatureFlagHelper> featureFlagHelperProvider,
      Provider<AccountDeletionDialog> accountDeletionDialogProvider,
      Provider<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<DramerenFeatureProvider> dramerenFeatureProvider,
      Provider<TransactionalSmsUseCase> isInTransactionalSmsTestUseCaseProvider,
      Provider<RateCardDiscountRepository> discountTimerRepoProvider,
      Provider<InterstitialRepository> discoveryInterstitialRepoProvider,
      Provider<InterstitialManager> mercuryFacadeProvider, Provider<AppPreferences> prefsProvider,
      Provider<StopLiveSettingsOption> stopLiveSettingsOptionProvider,
      Provider<SwipeManager> swipeManagerProvider) {
    // Every argument is kept as is, with no null check and no get() call, so building an injector
    // resolves no dependency; since the constructor is private, only code inside this class can
    // create one.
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
   * Unlike the other setters, this stores the javax.inject.Provider wrapper itself. The activity field therefore
   * holds the wrapper, not an AccountDeletionDialog.
   */
  public static void injectAccountDeletionDialog(SettingsActivity instance,
      javax.inject.Provider<AccountDeletionDialog> accountDeletionDialog) {
    // Nothing is resolved here; the activity decides when, and how often, to call get() on the
    // stored wrapper.
    instance.accountDeletionDialog = accountDeletionDialog;
  }

  /**
   * Writing the activity field directly means it must be visible to this class, so making it
   * private on SettingsActivity breaks compilation here; the same holds for every field setter
   * below.
   */
  public static void injectAdvancedFiltersRepository(SettingsActivity instance,
      AdvancedFiltersRepository advancedFiltersRepository) {
    instance.advancedFiltersRepository = advancedFiltersRepository;
  }

  /**
   * The reference is stored, not copied, so the activity shares the caller's AppConfiguration
   * instance and sees any change made to it.
   */
  public static void injectAppConfiguration(SettingsActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * The parameter is named billingClient but typed PurchaseClient, so the activity field
   * billingClient must accept a PurchaseClient.
   */
  public static void injectBillingClient(SettingsActivity instance, PurchaseClient billingClient) {
    instance.billingClient = billingClient;
  }

  /**
   * Field and parameter are named boostUserThumbnailRepository while the type is
   * ProfileThumbnailCache, so a type change on the activity field must be mirrored in this
   * signature.
   */
  public static void injectBoostUserThumbnailRepository(SettingsActivity instance,
      ProfileThumbnailCache boostUserThumbnailRepository) {
    instance.boostUserThumbnailRepository = boostUserThumbnailRepository;
  }

  /**
   * This writes the field dramerenFeatureProvider, not one named dramerenFeature. A rename on
   * either side must keep this mapping.
   */
  public static void injectDramerenFeature(SettingsActivity instance,
      DramerenFeatureProvider dramerenFeature) {
    // Here the activity field receives a resolved DramerenFeatureProvider, not a Provider wrapper
    // like the injector field of the same name.
    instance.dramerenFeatureProvider = dramerenFeature;
  }

  /**
   * Stores a RateCardDiscountRepository, a different field and type from the RateCardTimerCache
   * written by injectRateCardDiscountTimerRepository.
   */
  public static void injectDiscountTimerRepo(SettingsActivity instance,
      RateCardDiscountRepository discountTimerRepo) {
    instance.discountTimerRepo = discountTimerRepo;
  }

  /**
   * Writes an InterstitialRepository, a different field and type from the InterstitialManager
   * written by injectMercuryFacade.
   */
  public static void injectDiscoveryInterstitialRepo(SettingsActivity instance,
      InterstitialRepository discoveryInterstitialRepo) {
    instance.discoveryInterstitialRepo = discoveryInterstitialRepo;
  }

  /**
   * Sets only featureFlagHelper; the Phoenix and Drameren feature setters write their own fields,
   * so calling one does not fill the others.
   */
  public static void injectFeatureFlagHelper(SettingsActivity instance,
      FeatureFlagHelper featureFlagHelper) {
    instance.featureFlagHelper = featureFlagHelper;
  }

  /**
   * The field named getAccountDeletionEligibility holds a DeletionStateResolver object; it is a
   * stored value, not a method on the activity.
   */
  public static void injectGetAccountDeletionEligibility(SettingsActivity instance,
      DeletionStateResolver getAccountDeletionEligibility) {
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
    // The field holds a TransactionalSmsUseCase object, not a boolean, even though its name reads
    // like a flag.
    instance.isInTransactionalSmsTestUseCase = isInTransactionalSmsTestUseCase;
  }

  /**
   * The same LocationClient reference is stored, so the activity and every other holder of that
   * instance see the same object.
   */
  public static void injectLocationClient(SettingsActivity instance, LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  /**
   * Setter and field are named mercuryFacade while the type is InterstitialManager, so callers
   * must match it by that type.
   */
  public static void injectMercuryFacade(SettingsActivity instance, InterstitialManager mercuryFacade) {
    instance.mercuryFacade = mercuryFacade;
  }

  public static void injectPhoenixFeature(SettingsActivity instance,
      PhoenixFeatureProvider phoenixFeature) {
    // Writes the activity field phoenixFeatureProvider from a resolved value; the injector's own
    // field of that name is not reachable from this static method and is left alone.
    instance.phoenixFeatureProvider = phoenixFeature;
  }

  public static void injectPowerBoostSwiperCardVisibleFacade(SettingsActivity instance,
      PowerBoostVisibleFacade powerBoostSwiperCardVisibleFacade) {
    // Field and parameter names match, while the stored type is PowerBoostVisibleFacade, so a
    // rename of either name must be made on both sides.
    instance.powerBoostSwiperCardVisibleFacade = powerBoostSwiperCardVisibleFacade;
  }

  public static void injectPrefs(SettingsActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRateCardDiscountTimerRepository(SettingsActivity instance,
      RateCardTimerCache rateCardDiscountTimerRepository) {
    // Stores a RateCardTimerCache, kept apart from the RateCardDiscountRepository set by
    // injectDiscountTimerRepo.
    instance.rateCardDiscountTimerRepository = rateCardDiscountTimerRepository;
  }

  public static void injectSwipeManager(SettingsActivity instance, SwipeManager swipeManager) {
    // Instead of writing a field, this calls the activity's onLiveIndicatorChanged, so whatever
    // that method does runs during injection, and calling this setter again runs it again rather
    // than just overwriting a value.
    instance.onLiveIndicatorChanged(swipeManager);
  }

  public static void injectStopLiveSettingsOption(SettingsActivity instance,
      StopLiveSettingsOption stopLiveSettingsOption) {
    // Unlike injectSwipeManager, this is a plain field write with no call into the activity.
    instance.stopLiveSettingsOption = stopLiveSettingsOption;
  }

  public static void injectSwipeCountManager(SettingsActivity instance,
      SwipeCountManager swipeCountManager) {
    // Writes swipeCountManager, a field separate from the SwipeManager handed to
    // injectSwipeManager.
    instance.swipeCountManager = swipeCountManager;
  }

  public static void injectUserSettingsManager(SettingsActivity instance,
      UserSettingsManager userSettingsManager) {
    // UserSettingsManager reaches the activity only through this argument; the static method
    // cannot read the injector's userSettingsManagerProvider.
    instance.userSettingsManager = userSettingsManager;
  }
}
