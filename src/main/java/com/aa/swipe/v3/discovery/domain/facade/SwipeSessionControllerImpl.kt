/*
 * Decides whether to show a discovery encouragement banner and, separately, a bouncer toast, from
 * config flows, timestamps kept in AppPreferences, a learning-mode check and a likes-summary
 * request. Banner eligibility is recomputed into a private state flow, exposed by readyFlow,
 * whenever one of three config flows emits or the app comes back from background. Like-sent times
 * are kept as one comma-separated string: cancel appends the current time and prunes old entries,
 * and the eligibility checks count the entries inside a window. Dismissal times written by resume
 * and pauseTimer block a re-show until a full window has passed, while checkReady judges the toast
 * on demand.
 */
package com.aa.swipe.v3.discovery.domain.facade

import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService
import com.elvodex.util.AppBackgroundObserver
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

class SwipeSessionControllerImpl(
    private val prefs: AppPreferences,
    private val appConfiguration: AppConfiguration,
    private val appLifecycleTracker: AppBackgroundObserver,
    private val scope: CoroutineScopeProvider,
    private val affinityInteractionsService: MatchesInteractionsService,
    private val isUserInLearningModeCycleUseCase: LearningModeChecker,
) : SwipeSessionController {

    private val _shouldShowBanner = MutableStateFlow(false)
    private val shouldShowBanner = _shouldShowBanner.asStateFlow()

    init {
        scope.mainScope.launch {
            // The starting value is captured first, so the state flow's replayed current value is
            // not taken for a transition; only a true-to-false change (background to foreground)
            // refreshes.
            var wasInBackground = appLifecycleTracker.isInBackground.value
            appLifecycleTracker.isInBackground.collect { inBackground ->
                if (wasInBackground && !inBackground) {
                    onResumeRefresh()
                }
                wasInBackground = inBackground
            }
        }
        scope.mainScope.launch {
            // Collecting a state flow emits its current value at once, so start runs up to three
            // times during construction, and again on each config change.
            appConfiguration.isDiscoveryBannerEnabled().collect { start() }
        }
        scope.mainScope.launch {
            appConfiguration.bannerMaxShownCount().collect { start() }
        }
        scope.mainScope.launch {
            appConfiguration.bannerWindowHours().collect { start() }
        }

    }

    override fun readyFlow() = shouldShowBanner
    /**
     * The cheap local checks run before the network call so it is skipped when they fail;
     * isLikesBannerEligible repeats them after the fetch and adds the cap-extended check.
     */
    override suspend fun checkReady(): Boolean {
        // 1. If we are in learning mode, we don't show the bouncer toast
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) return false

        // 2. Config checks
        if (!appConfiguration.isBouncerToastEnabled().value) return false
        
        // 3. Interval check
        val intervalMs = appConfiguration.bouncerToastIntervalHours().value.toLong() * 3_600_000L
        val now = System.currentTimeMillis()
        val lastShownMs = prefs.getBouncerToastLastShownAt()
        // A stored 0 means never shown; otherwise, with 24 hours (86,400,000 ms), a toast shown
        // exactly 86,400,000 ms ago is still blocked because the test is inclusive.
        if (lastShownMs != 0L && now - lastShownMs <= intervalMs) return false

        // 4. Cap check (requires API call)
        return try {
            val response = affinityInteractionsService.fetchUserLikesSummary()
            // Missing data or limits counts as not cap-extended.
            val likesCapExtended = response.data?.limits?.isLikesCapExtended ?: false
            isLikesBannerEligible(likesCapExtended)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error("LikeInteractionFacade", e, "fetchAndEvaluateBouncerToast: failed to fetch likes summary")
            false
        }
    }



    override fun start() {
        // The value is set inside a launched coroutine, so readyFlow updates after start returns,
        // not during it.
        scope.mainScope.launch {
            _shouldShowBanner.value = isBannerEligible()
        }
    }

    override fun stop() {
        // This time starts the toast cooldown that checkReady and isLikesBannerEligible test.
        prefs.setBouncerToastLastShownAt(System.currentTimeMillis())
    }

    override fun pauseTimer() {
        // This timestamp is the dismissal time that isActive reads for its incubation check.
        prefs.setCelebrationFeedbackToastLastShownAt(System.currentTimeMillis())
    }

    /**
     * Uses the likes threshold and likes-window config keys, not the ones isBannerEligible reads.
     * Example: threshold 3, window 24 h, two timestamps in the last 24 h gives count 2 < 3, so
     * false.
     */
    override val isActive: Boolean get() {
        // 1. Config is on?
        if (!appConfiguration.isBannerFeatureEnabled().value) return false

        // 2. Threshold reached?
        val threshold = appConfiguration.bannerLikesThreshold().value
        val windowMs = appConfiguration.bannerLikesWindowHours().value.toLong() * 3_600_000L
        val now = System.currentTimeMillis()
        val cutoff = now - windowMs
        
        // Note: cancel() appends to discoveryEncouragementBannerLikeSentTimestamps
        val count = parseTimestamps(prefs.getDiscoveryEncouragementBannerLikeSentTimestamps())
            .count { it >= cutoff }
            
        if (count < threshold) return false

        // 3. Incubation period: pauseTimer sets this to now.
        // We must not trigger until windowMs has passed since the last dismissal.
        val lastDismissed = prefs.getCelebrationFeedbackToastLastShownAt()
        if (lastDismissed != 0L && (now - lastDismissed) <= windowMs) return false

        return true
    }

    override fun resume() {
        // Stores the dismissal time read by isBannerEligible step 4 and hides the banner at once
        // without recomputing.
        prefs.setDiscoveryEncouragementBannerDismissedAt(System.currentTimeMillis())
        _shouldShowBanner.value = false
        // stateFlow -> hide
    }

    override fun cancel() {
        // Appends now to the stored timestamps, dropping old ones, then hides the banner.
        pruneOldTimestamps(System.currentTimeMillis())
        _shouldShowBanner.value = false
    }

    private fun pruneOldTimestamps(now: Long) {
        // Retention is the larger of the configured window and 168 hours: a 24 h window keeps 168
        // h of entries, a 336 h window keeps 336 h.
        val maxCutoff =
            now - (maxOf(
                appConfiguration.bannerWindowHours().value.toLong(),
                168L,
            )) * 3_600_000L
        val pruned =
            parseTimestamps(prefs.getDiscoveryEncouragementBannerLikeSentTimestamps())
                .filter { it >= maxCutoff } + now
        // Entries are written back sorted and comma-joined, the format parseTimestamps reads.
        prefs.setDiscoveryEncouragementBannerLikeSentTimestamps(
            pruned.sorted().joinToString(","))
    }

    private fun isBannerEligible(): Boolean {
        // 1. If we are in learning mode, we don't show the discovery banner
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) return false

        // 2. Config feature toggle
        if (!appConfiguration.isDiscoveryBannerEnabled().value) return false

        // 3. Cap basic check (N per window) using timestamps
        val windowHours = appConfiguration.bannerWindowHours().value
        val maxCount = appConfiguration.bannerMaxShownCount().value
        val windowMs = windowHours * 3_600_000L
        val now = System.currentTimeMillis()
        val windowStart = now - windowMs

        val timestamps = parseTimestamps(prefs.getDiscoveryEncouragementBannerLikeSentTimestamps())
        val recentCount = timestamps.count { it >= windowStart }

        // With maxCount 3, three timestamps inside the window already hide the banner.
        if (recentCount >= maxCount) return false

        // 4. Incubation period check.
        // We must wait a full windowMs since the last dismissal before showing again.
        val dismissedAt = prefs.getDiscoveryEncouragementBannerDismissedAt()
        // The test is strict here, so a dismissal exactly windowMs ago still hides the banner.
        return dismissedAt == 0L || (now - dismissedAt) > windowMs
    }

    fun onResumeRefresh() {
        // The coroutine only calls start, which launches one more coroutine to do the work.
        scope.mainScope.launch {
            start()
        }
    }

    private fun parseTimestamps(stored: String): List<Long> {
        // A blank string means no timestamps; entries that fail to parse are silently dropped.
        if (stored.isBlank()) return emptyList()
        return stored.split(",").mapNotNull { it.trim().toLongOrNull() }
    }

    /**
     * Called by checkReady after the fetch; it returns true only when all four checks pass.
     */
    private fun isLikesBannerEligible(isLikesCapExtended: Boolean): Boolean {
        // 1. If we are in learning mode, we don't show the likes banner
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) {
            return false
        }

        // 2. Config is on?
        if (!appConfiguration.isBouncerToastEnabled().value) {
            return false
        }

        // 3. Account is cap-extended?
        if (!isLikesCapExtended) {
            return false
        }

        // 4. Cooldown check
        val intervalMs = appConfiguration.bouncerToastIntervalHours().value.toLong() * 3_600_000L
        val now = System.currentTimeMillis()
        val lastShownMs = prefs.getBouncerToastLastShownAt()
        if (lastShownMs != 0L && (now - lastShownMs) <= intervalMs) {
            return false
        }

        return true
    }
}
