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
import com.elvodex.util.AppPreferences;
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository;
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository;

/**
 * Builds the AppLifecycleObserver from 23 dependencies through
 * AppModule.INSTANCE.provideCoreManager. All 23 dependency types are distinct, so a misordered
 * argument in get() or newInstance fails to compile instead of passing the wrong object.
 */
public final class CoreManagerFactory implements vt.c_2<AppLifecycleObserver> {
  private final vt.g_2<AppPreferences> prefsProvider;

  private final vt.g_2<Context> contextProvider;

  private final vt.g_2<TrackingComplianceManager> complianceManagerProvider;

  private final vt.g_2<RtnManager> rtnManagerProvider;

  private final vt.g_2<SwipeCountManager> swipeCountManagerProvider;

  private final vt.g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final vt.g_2<LocationClient> locationClientProvider;

  private final vt.g_2<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider;

  private final vt.g_2<LiveMaintenanceMode> liveStreamMaintenanceCheckProvider;

  private final vt.g_2<InterstitialEvaluationLimiter> evaluationProvider;

  private final vt.g_2<TriggerBoostScheduler> setupTriggerBoostUseCaseProvider;

  private final vt.g_2<LocationUpdateUseCase> updateRegistrationLocationUseCaseProvider;

  private final vt.g_2<LocalCurrencyRepo> localCurrencyRepoProvider;

  private final vt.g_2<UserSettingsManager> userSettingsManagerProvider;

  private final vt.g_2<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

  private final vt.g_2<ProfileQualityFacade> profileQualityFacadeProvider;

  private final vt.g_2<ReactivationTracker> appsFlyerReactivationTrackerProvider;

  private final vt.g_2<InterstitialRepository> discoveryInterstitialsRepoProvider;

  private final vt.g_2<ProfileFlagRepository> learningModeRepositoryProvider;

  private final vt.g_2<PostStreakLoginUseCase> postStreakLoginProvider;

  private final vt.g_2<PollOnceState> dramerenModeDrawerPollGateProvider;

  private final vt.g_2<VoteTracker> mercuryAdsFacadeProvider;

  private final vt.g_2<EngineCallbacks> mercurySessionHookProvider;

  /**
   * Each argument is stored as given, with nothing fetched or checked here, so a failing
   * dependency only surfaces when get() is called.
   */
  private CoreManagerFactory(vt.g_2<AppPreferences> prefsProvider,
      vt.g_2<Context> contextProvider,
      vt.g_2<TrackingComplianceManager> complianceManagerProvider,
      vt.g_2<RtnManager> rtnManagerProvider,
      vt.g_2<SwipeCountManager> swipeCountManagerProvider,
      vt.g_2<EventTrackingManager> eventTrackingManagerProvider,
      vt.g_2<LocationClient> locationClientProvider,
      vt.g_2<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider,
      vt.g_2<LiveMaintenanceMode> liveStreamMaintenanceCheckProvider,
      vt.g_2<InterstitialEvaluationLimiter> evaluationProvider,
      vt.g_2<TriggerBoostScheduler> setupTriggerBoostUseCaseProvider,
      vt.g_2<LocationUpdateUseCase> updateRegistrationLocationUseCaseProvider,
      vt.g_2<LocalCurrencyRepo> localCurrencyRepoProvider,
      vt.g_2<UserSettingsManager> userSettingsManagerProvider,
      vt.g_2<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider,
      vt.g_2<ProfileQualityFacade> profileQualityFacadeProvider,
      vt.g_2<ReactivationTracker> appsFlyerReactivationTrackerProvider,
      vt.g_2<InterstitialRepository> discoveryInterstitialsRepoProvider,
      vt.g_2<ProfileFlagRepository> learningModeRepositoryProvider,
      vt.g_2<PostStreakLoginUseCase> postStreakLoginProvider,
      vt.g_2<PollOnceState> dramerenModeDrawerPollGateProvider,
      vt.g_2<VoteTracker> mercuryAdsFacadeProvider,
      vt.g_2<EngineCallbacks> mercurySessionHookProvider) {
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
   * themselves, without get(), because newInstance takes au.a_2 in those positions. Their values
   * are therefore not obtained by this method. Passing their get() results instead would not
   * compile unless newInstance and provideCoreManager change too.
   */
  @Override
  public AppLifecycleObserver get() {
    return newInstance(prefsProvider.get(), contextProvider.get(), complianceManagerProvider.get(), rtnManagerProvider.get(), swipeCountManagerProvider.get(), eventTrackingManagerProvider.get(), locationClientProvider.get(), updateConfigurationSettingsProvider, liveStreamMaintenanceCheckProvider.get(), evaluationProvider.get(), setupTriggerBoostUseCaseProvider.get(), updateRegistrationLocationUseCaseProvider.get(), localCurrencyRepoProvider.get(), userSettingsManagerProvider.get(), powerBoostSwiperCardVisibleFacadeProvider.get(), profileQualityFacadeProvider.get(), appsFlyerReactivationTrackerProvider.get(), discoveryInterstitialsRepoProvider.get(), learningModeRepositoryProvider, postStreakLoginProvider, dramerenModeDrawerPollGateProvider.get(), mercuryAdsFacadeProvider.get(), mercurySessionHookProvider.get());
  }

  /**
   * Static, so callers with resolved values can build the observer without a factory instance.
   * get() goes through here, so both paths reach the same provideCoreManager call. The three
   * au.a_2 parameters take the holders, not the objects they hold.
   */
  public static AppLifecycleObserver newInstance(AppPreferences prefs, Context context,
      TrackingComplianceManager complianceManager, RtnManager rtnManager,
      SwipeCountManager swipeCountManager, EventTrackingManager eventTrackingManager,
      LocationClient locationClient,
      au.a_2<ConfigurationSettingsUpdater> updateConfigurationSettingsProvider,
      LiveMaintenanceMode liveStreamMaintenanceCheck,
      InterstitialEvaluationLimiter evaluation, TriggerBoostScheduler setupTriggerBoostUseCase,
      LocationUpdateUseCase updateRegistrationLocationUseCase, LocalCurrencyRepo localCurrencyRepo,
      UserSettingsManager userSettingsManager,
      PowerBoostVisibleFacade powerBoostSwiperCardVisibleFacade,
      ProfileQualityFacade profileQualityFacade, ReactivationTracker appsFlyerReactivationTracker,
      InterstitialRepository discoveryInterstitialsRepo,
      au.a_2<ProfileFlagRepository> learningModeRepositoryProvider,
      au.a_2<PostStreakLoginUseCase> postStreakLoginProvider, PollOnceState dramerenModeDrawerPollGate,
      VoteTracker mercuryAdsFacade, EngineCallbacks mercurySessionHook) {
    // The result of provideCoreManager goes through vt.f_2.d, and callers receive whatever that
    // returns.
    return vt.f_2.d(AppModule.INSTANCE.provideCoreManager(prefs, context, complianceManager, rtnManager, swipeCountManager, eventTrackingManager, locationClient, updateConfigurationSettingsProvider, liveStreamMaintenanceCheck, evaluation, setupTriggerBoostUseCase, updateRegistrationLocationUseCase, localCurrencyRepo, userSettingsManager, powerBoostSwiperCardVisibleFacade, profileQualityFacade, appsFlyerReactivationTracker, discoveryInterstitialsRepo, learningModeRepositoryProvider, postStreakLoginProvider, dramerenModeDrawerPollGate, mercuryAdsFacade, mercurySessionHook));
  }
}
