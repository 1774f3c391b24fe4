/*
 * Reacts to the app process moving between foreground and background. On start it launches two
 * coroutines on the application scope: one posts the app-open streak tick, and the other reports
 * location availability, refreshes stale configuration and the local currency, and notifies
 * reactivation tracking. It then starts the realtime manager, maintenance checks, boost scheduling
 * and location updates directly. On stop it clears per-session state across repositories, session
 * prefs and swipe counters, cancels both jobs, stops realtime in background state, releases blur
 * contexts, then tracks and flushes a backgrounded event. The two Job fields are the only state
 * the callbacks share, and they let onStop cancel work that onStart began.
 */
package com.aa.swipe.core

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.trackers.appsFlyer.ReactivationTracker
import com.aa.swipe.billing.repository.LocalCurrencyRepo
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.domain.TriggerBoostScheduler
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.interstitial.InterstitialEvaluationLimiter
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.aa.swipe.piertopier.domain.EngineCallbacks
import com.aa.swipe.piertopier.domain.VoteTracker
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.streaks.domain.PostStreakLoginUseCase
import com.aa.swipe.swipe.LiveMaintenanceMode
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.util.blur.RenderScriptBlurer
import app.polling.PollOnceState
import attribute.value.SettingKey
import status.AppState
import analytics.AnalyticsEventBuilder
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Application-scoped lifecycle observer for the app-level foreground and background hooks.
 */
class AppLifecycleObserver(
    private val prefs: AppPreferences,
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val rtnManager: RtnManager,
    private val swipeCountManager: SwipeCountManager,
    private val eventTrackingManager: EventTrackingManager,
    private val locationClient: LocationClient,
    private val updateConfigurationSettings: Provider<ConfigurationSettingsUpdater>,
    private val liveMaintenanceMode: LiveMaintenanceMode,
    private val interstitialEvaluationProvider: InterstitialEvaluationLimiter,
    private val setupTriggerBoost: TriggerBoostScheduler,
    private val updateRegXYUseCase: LocationUpdateUseCase,
    private val localCurrencyRepo: LocalCurrencyRepo,
    private val userSettingsManager: UserSettingsManager,
    private val powerBoostVisibleFacade: PowerBoostVisibleFacade,
    private val profileQualityFacade: ProfileQualityFacade,
    private val appsFlyerReactivationTracker: ReactivationTracker,
    private val discoveryInterstitialsRepo: InterstitialRepository,
    private val learningModeRepository: Provider<ProfileFlagRepository>,
    private val postStreakLogin: Provider<PostStreakLoginUseCase>,
    private val dramerenModeDrawerPollGate: PollOnceState,
    private val mercuryAdsFacade: VoteTracker,
    private val mercurySessionHook: EngineCallbacks,
) : DefaultLifecycleObserver {
    /**
     * Foreground refresh work from the latest onStart; it is cancelled before each relaunch and in
     * onStop, so at most one instance runs.
     */
    private var job: Job? = null
    /**
     * Kept apart from job so the streak tick is cancelled and replaced on its own.
     */
    private var streakJob: Job? = null

    /**
     * App-open streak tick, launched at app/process scope: if the user backgrounds immediately
     * the tick may be cancelled mid-flight.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancels a tick from an earlier start that may still be running, so a fast
        // background/foreground cycle never leaves two ticks in flight.
        streakJob?.cancel()
        streakJob =
            applicationScope.launch {
                postStreakLogin.get().postAppOpen()
            }

        job?.cancel()
        job =
            applicationScope.launch {
                // These steps run one after another inside a single coroutine, so each starts only
                // after the previous suspend call returns, and an exception in any step skips the
                // steps after it.
                val isLocationEnabled = locationClient.isLocationEnabled(context)
                trackingComplianceManager.updateLocationTracking(isLocationEnabled)
                updateConfigurationSettings.get().updateConfigurationIfStale()
                localCurrencyRepo.refreshLocalCurrency()
                appsFlyerReactivationTracker.onAppForeground()
            }

        // Everything from here runs synchronously in the callback right after the two launches,
        // without waiting for either coroutine.
        rtnManager.start(context)
        mercurySessionHook.onStop()
        prefs.setAppForegrounded(true)
        prefs.setUsersSwipedOutsideOfSwiper("")
        liveMaintenanceMode.checkMaintenance(context)
        setupTriggerBoost.scheduleTriggerBoost()
        updateRegXYUseCase.startLocationUpdate(context)
        profileQualityFacade.reset()
    }

    /**
     * Session teardown runs before the jobs are cancelled, and super.onStop is called last.
     */
    override fun onStop(owner: LifecycleOwner) {
        discoveryInterstitialsRepo.loadInterstitial()
        dramerenModeDrawerPollGate.clearPolled()
        powerBoostVisibleFacade.resetVisibility()
        interstitialEvaluationProvider.resetForNewSession()
        learningModeRepository.get().reset()
        SessionPrefs.setNeedsRefresh(true)
        SessionPrefs.setSessionActive(false)
        // Reset swly filter selection on app background
        prefs.setSwlyFiltersSelectedCategory(-1)
        // Only when the swiper toggle is enabled is the stored last selection set to 0 for the
        // next session.
        if (AppBehaviorAccessor.appBehavior.isSwiperToggleEnabled()) {
            userSettingsManager.putUserKeyValue(SettingKey.LastKnowUserSelectedSwiperToggle, 0)
        }

        // Each per-session counter is cleared here, so the next foreground session counts from
        // zero.
        swipeCountManager.resetSwipeCount()
        swipeCountManager.resetLikeCounts()
        swipeCountManager.resetSwipeDisLikeCounts()
        swipeCountManager.clearInterstitialsSeenCounts()
        swipeCountManager.resetGalteRexSwipeCounts()
        swipeCountManager.resetStoredSwipeCount()
        swipeCountManager.resetSessionState()
        swipeCountManager.resetSwlyAlcSwipeCount()
        mercuryAdsFacade.clear()
        // If the refresh is still suspended, its remaining steps, such as the currency refresh or
        // reactivation tracking, are skipped until the next onStart.
        job?.cancel()
        // Mid-flight streak ticks may be cancelled on background.
        streakJob?.cancel()
        // Passes AppState.Background so the realtime manager knows why it is stopping.
        rtnManager.stop(AppState.Background)
        RenderScriptBlurer.releaseAllContexts()
        // The event is tracked before the flush so that it is part of what gets flushed.
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("APP_BACKGROUNDED")
                .build(),
        )
        eventTrackingManager.flush()

        super.onStop(owner)
    }
}
