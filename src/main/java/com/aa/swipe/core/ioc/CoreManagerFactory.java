/*
 * Builds the app's AppLifecycleObserver by handing 23 dependencies to
 * AppModule.INSTANCE.provideCoreManager and rejecting a null result with checkNotNullFromProvides.
 * The constructor only stores one provider per dependency. get() then resolves 20 of them and
 * passes the other three, updateConfigurationSettingsProvider, learningModeRepositoryProvider and
 * postStreakLoginProvider, through as provider objects. The static newInstance is the single route
 * to provideCoreManager, used by get() and open to callers that already hold the values. No state
 * is kept between calls beyond the stored providers, and after construction no call order is
 * required.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import app.polling.PollOnceState;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.analytics.trackers.appsFlyer.ReactivationTracker;
import com.aa.swipe.billing.repository.LocalCurrencyRepo;
import com.app.swipe.boost.domain.PowerBoostVisibleFacade;
import com.app.swipe.boost.domain.TriggerBoostScheduler;
import com.aa.swipe.core.AppLifecycleObserver;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.datacollection.TrackingComplianceManager;
import com.aa.swipe.interstitial.InterstitialEvaluationLimiter;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater;
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase;
import com.aa.swipe.piertopier.domain.EngineCallbacks;
import com.aa.swipe.piertopier.domain.VoteTracker;
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.streaks.domain.PostStreakLoginUseCase;
import com.aa.swipe.swipe.LiveMaintenanceMode;
import com.aa.swipe.util.AppPreferences;
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository;
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository;

/**
 * As a dagger.internal.Factory the instance itself serves as the provider of AppLifecycleObserver;
 * it keeps no cached result, so every get() yields whatever provideCoreManager returns for that
 * call.
 */
public final class CoreManagerFactory implements dagger.internal.Factory<AppLifecycleObserver> {
  /**
   * Like every field here, this is assigned once in the constructor and is final afterwards, so
   * the set of providers cannot change between get() calls.
   */
  private final dagger.internal.Provider<AppPreferences> prefsProvider;

  /**
   * Context provider of the same kind that LibraryClientFactory, LocationClientFactory,
   * NotificationManagerFactory, SensorManagerFactory and StringProviderFactory each hold for their
   * own builds.
   */
  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<TrackingComplianceManager> complianceManagerProvider;

  private final dagger.internal.Provider<RtnManager> rtnManagerProvider;

  /**
   * SwipeCountManager is also what AdsManagerFactory builds; this field only holds a provider for
   * it, and that provider decides where each instance comes from.
   */
  private final dagger.internal.Provider<SwipeCountManager> swipeCountManagerProvider;

  /**
   * EventTrackingManager also feeds MainFactory; each factory calls its own provider on every
   * get(), so whether both see one instance depends on those providers.
   */
  private final dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * Provider of LocationClient, the type LocationClientFactory builds from Context,
   * UserSettingsManager, CoroutineScopeProvider and AppConfiguration.
   */
  private final dagger.internal.Provider<LocationClient> locationClientProvider;

  /**
   * One of the three fields get() never calls: the provider object itself becomes the 8th
   * argument, so provideCoreManager decides when a ConfigurationSettingsUpdater is obtained, and
   * this factory cannot fail while fetching one.
   */
  private final dagger.internal.Provider<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider;

  private final dagger.internal.Provider<LiveMaintenanceMode> liveStreamMaintenanceCheckProvider;

  private final dagger.internal.Provider<InterstitialEvaluationLimiter> evaluationProvider;

  private final dagger.internal.Provider<TriggerBoostScheduler> setupTriggerBoostUseCaseProvider;

  private final dagger.internal.Provider<LocationUpdateUseCase> updateRegistrationLocationUseCaseProvider;

  private final dagger.internal.Provider<LocalCurrencyRepo> localCurrencyRepoProvider;

  /**
   * UserSettingsManager is a dependency here and in AdsManagerFactory, LocationClientFactory and
   * MainFactory, so a change to its type touches all four factories.
   */
  private final dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider;

  private final dagger.internal.Provider<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

  private final dagger.internal.Provider<ProfileQualityFacade> profileQualityFacadeProvider;

  private final dagger.internal.Provider<ReactivationTracker> appsFlyerReactivationTrackerProvider;

  private final dagger.internal.Provider<InterstitialRepository> discoveryInterstitialsRepoProvider;

  /**
   * Passed unresolved as the 19th argument; Java generics are invariant, so swapping it with
   * postStreakLoginProvider, the 20th, fails to compile instead of silently mixing up the two.
   */
  private final dagger.internal.Provider<ProfileFlagRepository> learningModeRepositoryProvider;

  /**
   * Also passed unresolved, so this factory never creates a PostStreakLoginUseCase; fetching one
   * is left to the code that receives the provider.
   */
  private final dagger.internal.Provider<PostStreakLoginUseCase> postStreakLoginProvider;

  /**
   * Resolved with get() like the other 19 resolved fields; its PollOnceState value goes in 21st,
   * right after the two unresolved providers.
   */
  private final dagger.internal.Provider<PollOnceState> dramerenModeDrawerPollGateProvider;

  private final dagger.internal.Provider<VoteTracker> mercuryAdsFacadeProvider;

  /**
   * Last in every parameter list and assignment; a new dependency must be added at the same
   * position in the field list, constructor, get() and newInstance.
   */
  private final dagger.internal.Provider<EngineCallbacks> mercurySessionHookProvider;

  /**
   * Stores the providers without calling any, so creating the factory fetches nothing and cannot
   * fail on a dependency. The parameter order equals newInstance's order, which get() relies on
   * when it forwards each field to the same slot.
   */
  private CoreManagerFactory(dagger.internal.Provider<AppPreferences> prefsProvider,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<TrackingComplianceManager> complianceManagerProvider,
      dagger.internal.Provider<RtnManager> rtnManagerProvider,
      dagger.internal.Provider<SwipeCountManager> swipeCountManagerProvider,
      dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider,
      dagger.internal.Provider<LocationClient> locationClientProvider,
      dagger.internal.Provider<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider,
      dagger.internal.Provider<LiveMaintenanceMode> liveStreamMaintenanceCheckProvider,
      dagger.internal.Provider<InterstitialEvaluationLimiter> evaluationProvider,
      dagger.internal.Provider<TriggerBoostScheduler> setupTriggerBoostUseCaseProvider,
      dagger.internal.Provider<LocationUpdateUseCase> updateRegistrationLocationUseCaseProvider,
      dagger.internal.Provider<LocalCurrencyRepo> localCurrencyRepoProvider,
      dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider,
      dagger.internal.Provider<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider,
      dagger.internal.Provider<ProfileQualityFacade> profileQualityFacadeProvider,
      dagger.internal.Provider<ReactivationTracker> appsFlyerReactivationTrackerProvider,
      dagger.internal.Provider<InterstitialRepository> discoveryInterstitialsRepoProvider,
      dagger.internal.Provider<ProfileFlagRepository> learningModeRepositoryProvider,
      dagger.internal.Provider<PostStreakLoginUseCase> postStreakLoginProvider,
      dagger.internal.Provider<PollOnceState> dramerenModeDrawerPollGateProvider,
      dagger.internal.Provider<VoteTracker> mercuryAdsFacadeProvider,
      dagger.internal.Provider<EngineCallbacks> mercurySessionHookProvider) {
    // Plain assignments with no null checks: a null provider is stored silently and fails only
    // when get() calls it, or, for the three passed-through fields, is forwarded as null to
    // provideCoreManager.
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
    this.complianceManagerProvider = complianceManagerProvider;
    this.rtnManagerProvider = rtnManagerProvider;
    this.swipeCountManagerProvider = swipeCountManagerProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.locationClientProvider = locationClientProvider;
    this.updateConfigurationSettingsProvider = updateConfigurationSettingsProvider;
    this.liveStreamMaintenanceCheckProvider = liveStreamMaintenanceCheckProvider;
    this.evaluationProvider = evaluationProvider;
    this.setupTriggerBoostUseCaseProvider = setupTriggerBoostUseCaseProvider;
    this.updateRegistrationLocationUseCaseProvider = updateRegistrationLocationUseCaseProvider;
    this.localCurrencyRepoProvider = localCurrencyRepoProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.powerBoostSwiperCardVisibleFacadeProvider = powerBoostSwiperCardVisibleFacadeProvider;
    this.profileQualityFacadeProvider = profileQualityFacadeProvider;
    this.appsFlyerReactivationTrackerProvider = appsFlyerReactivationTrackerProvider;
    this.discoveryInterstitialsRepoProvider = discoveryInterstitialsRepoProvider;
    this.learningModeRepositoryProvider = learningModeRepositoryProvider;
    this.postStreakLoginProvider = postStreakLoginProvider;
    this.dramerenModeDrawerPollGateProvider = dramerenModeDrawerPollGateProvider;
    this.mercuryAdsFacadeProvider = mercuryAdsFacadeProvider;
    this.mercurySessionHookProvider = mercurySessionHookProvider;
  }

  /**
   * Java evaluates arguments left to right, so the get() calls run in this order, and an exception
   * from one skips every dependency after it. updateConfigurationSettingsProvider,
   * learningModeRepositoryProvider and postStreakLoginProvider are passed as the fields
   * themselves, without get(), because newInstance takes javax.inject.Provider in those positions. Their values
   * are therefore not obtained by this method. Passing their get() results instead would not
   * compile unless newInstance and provideCoreManager change too.
   */
  @Override
  public AppLifecycleObserver get() {
    // Each call fetches the 20 resolved dependencies again, so whether the observer gets new or
    // shared objects is up to each provider. Passing dagger.internal.Provider fields where
    // javax.inject.Provider is expected compiles only because the former can be used as the
    // latter.
    return newInstance(prefsProvider.get(), contextProvider.get(), complianceManagerProvider.get(), rtnManagerProvider.get(), swipeCountManagerProvider.get(), eventTrackingManagerProvider.get(), locationClientProvider.get(), updateConfigurationSettingsProvider, liveStreamMaintenanceCheckProvider.get(), evaluationProvider.get(), setupTriggerBoostUseCaseProvider.get(), updateRegistrationLocationUseCaseProvider.get(), localCurrencyRepoProvider.get(), userSettingsManagerProvider.get(), powerBoostSwiperCardVisibleFacadeProvider.get(), profileQualityFacadeProvider.get(), appsFlyerReactivationTrackerProvider.get(), discoveryInterstitialsRepoProvider.get(), learningModeRepositoryProvider, postStreakLoginProvider, dramerenModeDrawerPollGateProvider.get(), mercuryAdsFacadeProvider.get(), mercurySessionHookProvider.get());
  }

  /**
   * Static, so callers with resolved values can build the observer without a factory instance.
   * get() goes through here, so both paths reach the same provideCoreManager call. The three
   * javax.inject.Provider parameters take the holders, not the objects they hold.
   */
  public static AppLifecycleObserver newInstance(AppPreferences prefs, Context context,
      TrackingComplianceManager complianceManager, RtnManager rtnManager,
      SwipeCountManager swipeCountManager, EventTrackingManager eventTrackingManager,
      LocationClient locationClient,
      javax.inject.Provider<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider,
      LiveMaintenanceMode liveStreamMaintenanceCheck,
      InterstitialEvaluationLimiter evaluation, TriggerBoostScheduler setupTriggerBoostUseCase,
      LocationUpdateUseCase updateRegistrationLocationUseCase, LocalCurrencyRepo localCurrencyRepo,
      UserSettingsManager userSettingsManager,
      PowerBoostVisibleFacade powerBoostSwiperCardVisibleFacade,
      ProfileQualityFacade profileQualityFacade, ReactivationTracker appsFlyerReactivationTracker,
      InterstitialRepository discoveryInterstitialsRepo,
      javax.inject.Provider<ProfileFlagRepository> learningModeRepositoryProvider,
      javax.inject.Provider<PostStreakLoginUseCase> postStreakLoginProvider, PollOnceState dramerenModeDrawerPollGate,
      VoteTracker mercuryAdsFacade, EngineCallbacks mercurySessionHook) {
    // The result of provideCoreManager goes through dagger.internal.Preconditions.d, and callers receive whatever that
    // returns.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoreManager(prefs, context, complianceManager, rtnManager, swipeCountManager, eventTrackingManager, locationClient, updateConfigurationSettingsProvider, liveStreamMaintenanceCheck, evaluation, setupTriggerBoostUseCase, updateRegistrationLocationUseCase, localCurrencyRepo, userSettingsManager, powerBoostSwiperCardVisibleFacade, profileQualityFacade, appsFlyerReactivationTracker, discoveryInterstitialsRepo, learningModeRepositoryProvider, postStreakLoginProvider, dramerenModeDrawerPollGate, mercuryAdsFacade, mercurySessionHook));
  }
}
