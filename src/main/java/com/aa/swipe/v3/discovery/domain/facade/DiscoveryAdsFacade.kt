package com.aa.swipe.v3.discovery.domain.facade

import diagnostics.AdDiagnostics
import app.ads.core.AdLoader
import app.ads.core.AdRequestParams
import app.ads.core.AdResult
import app.ads.core.NativeAd
import app.ads.core.NetworkChecker
import app.interstitial.model.VoteCondition
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.AdStatus
import com.aa.swipe.v3.discovery.domain.model.DiscoveryAdState
import com.aa.swipe.v3.discovery.domain.model.DiscoveryAdSwipeProgress
import com.aa.swipe.v3.discovery.domain.model.QueuedAd
import com.aa.swipe.v3.discovery.domain.repo.ProgressRepository
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdConditionsUtils
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdLoadFailureAnalytics
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdReceivedAnalytics
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdRequestedAnalytics
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdTargetingProfileProvider
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdsEnabledCheck
import coroutine.dispatch.DispatcherProvider
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The single owner of the discovery banner cycle. It holds:
 * - swipe progress in the observed [state] flow, restored from and persisted to
 *   the progress repository,
 * - an in-memory queue capped at one ready ad, and
 * - a single loader that retries a few times per cycle and backs off
 *   exponentially after repeated failed cycles.
 */
class DiscoveryAdsFacade(
    private val repository: AdLoader,
    private val connectivityChecker: NetworkChecker,
    private val isDiscoveryAdsEnabled: AdsEnabledCheck,
    private val reportLoadFailure: AdLoadFailureAnalytics,
    private val reportAdRequested: AdRequestedAnalytics,
    private val reportAdReceived: AdReceivedAnalytics,
    private val diagnostics: AdDiagnostics,
    private val getAdTargeting: AdTargetingProfileProvider,
    private val swipeProgressRepository: ProgressRepository,
    private val scope: DispatcherProvider,
    private val currentTimeMillis: () -> Long,
) : DiscoveryBannerFacade {

    // Uses the real wall clock.
    constructor(
        repository: AdLoader,
        connectivityChecker: NetworkChecker,
        isDiscoveryAdsEnabled: AdsEnabledCheck,
        reportLoadFailure: AdLoadFailureAnalytics,
        reportAdRequested: AdRequestedAnalytics,
        reportAdReceived: AdReceivedAnalytics,
        diagnostics: AdDiagnostics,
        getAdTargeting: AdTargetingProfileProvider,
        swipeProgressRepository: ProgressRepository,
        scope: DispatcherProvider,
    ) : this(
        repository,
        connectivityChecker,
        isDiscoveryAdsEnabled,
        reportLoadFailure,
        reportAdRequested,
        reportAdReceived,
        diagnostics,
        getAdTargeting,
        swipeProgressRepository,
        scope,
        System::currentTimeMillis,
    )

    private val _state = MutableStateFlow(DiscoveryAdState())
    override val state: StateFlow<DiscoveryAdState> = _state.asStateFlow()

    // Serializes persisted-progress reads, clears, and writes.
    private val restoreMutex = Mutex()

    // The live persistence collector so a clear can cancel it rather than race it.
    private val persistJob = AtomicReference<Job?>(null)

    // Changed by synchronous resets so a seed or write started before the reset
    // can tell that its snapshot is outdated.
    private val resetVersion = AtomicInteger(0)

    // Drops stale ads, then pulls until a load fails or no further cycle can be
    // claimed. At most one cycle runs per state generation.
    override suspend fun fetchBouncerState() {
        if (isBannerShowing()) return
        evictStaleAds()
        var generation = claimLoadCycle() ?: return
        while (true) {
            val loaded = try {
                loadAdWithRetries(generation)
            } finally {
                // Runs even when the load throws or is cancelled. Otherwise the in-flight marker
                // would stay set and claimLoadCycle would refuse every later cycle. The generation
                // check leaves a newer cycle's claim untouched.
                _state.update { current ->
                    if (current.inFlightGeneration == generation) current.copy(inFlightGeneration = null) else current
                }
            }
            if (!loaded) return
            // After a queued load, evict stale ads and try to claim the next cycle.
            evictStaleAds()
            // With MAX_QUEUE_SIZE at 1, the ad just queued fills the queue, so this claim normally
            // returns null. The loop goes on only when that ad was already consumed.
            generation = claimLoadCycle() ?: return
        }
    }

    /**
     * Consumes [ad] from the queue if it is still queued and fresh. Stale queued
     * ads are removed and destroyed. Always false while ads are disabled.
     */
    override fun isAdEligible(ad: NativeAd): Boolean {
        if (isBannerShowing()) return false
        val cutoff = currentTimeMillis() - MAX_AD_AGE_MILLIS
        var matched: QueuedAd? = null
        var stale: List<QueuedAd> = emptyList()
        // The update block may run more than once under contention. It therefore only reassigns
        // the captured results, and destroying happens after it.
        _state.update { current ->
            val (fresh, old) = current.queue.partition { it.loadedAtMillis > cutoff }
            stale = old
            // Matched by identity, not equality. The matched ad leaves the queue without being
            // destroyed here.
            matched = fresh.firstOrNull { it.ad === ad }
            current.copy(queue = fresh.filter { it !== matched })
        }
        disposeAds(stale)
        return matched != null
    }

    // Stops the pending persistence, then resets swipe progress in memory and on
    // disk under the restore mutex.
    override suspend fun loadLikesSummary() {
        // Cancelled and joined before the mutex is taken. No write from the old collector can then
        // land after the disk reset below.
        persistJob.getAndSet(null)?.cancelAndJoin()
        restoreMutex.withLock {
            // A collector launched while waiting for the mutex is stopped as well.
            persistJob.getAndSet(null)?.cancelAndJoin()
            // Zero means no synchronous reset is pending, so the next seed reads the freshly reset
            // disk progress instead of skipping the read.
            resetVersion.set(0)
            _state.update {
                it.copy(
                    swipeProgress = DiscoveryAdSwipeProgress(),
                    swipeProgressRestored = false,
                    slotReachabilityChecked = false,
                )
            }
            swipeProgressRepository.resetProgress()
        }
    }

    override fun getBannerVisible() {
        // Invalidate every seed already in flight.
        val version = resetVersion.incrementAndGet()
        _state.update { it.copy(swipeProgress = DiscoveryAdSwipeProgress()) }
        // When no seed has restored progress yet, no collector persists the reset,
        // so write it here unless another reset or a restore happened meanwhile.
        if (!_state.value.swipeProgressRestored) {
            // The restored flag is checked again under the mutex, because a seed may have finished
            // first and its collector then persists the reset. The version check skips this write
            // when a later reset came in.
            scope.ioScope.launch {
                restoreMutex.withLock {
                    if (!_state.value.swipeProgressRestored && resetVersion.get() == version) {
                        swipeProgressRepository.updateProgress(DiscoveryAdSwipeProgress())
                    }
                }
            }
        }
    }

    // While ads are disabled, any queued ad or in-flight cycle is ended and the
    // call reports true.
    override fun isBannerShowing(): Boolean {
        if (isDiscoveryAdsEnabled.shouldShowAds()) return false
        // The cycle is ended only when there is something to end, so repeated calls while ads are
        // disabled do not bump the generation each time.
        if (_state.value.queue.isNotEmpty() || _state.value.hasInFlightGeneration) {
            advanceCycle(resetCounters = false)
        }
        return true
    }

    override fun resetBannerTimer() {
        _state.update { current ->
            val swipeProgress = current.swipeProgress
            // Example: with lastSlotPosition 5, position 9 rewinds to 6 and position 4 stays 4. A
            // lastSlotPosition of -1 keeps the position.
            current.copy(
                swipeProgress = swipeProgress.copy(
                    position = if (swipeProgress.lastSlotPosition != -1) {
                        // Rewind to at most one swipe past the last slot position.
                        minOf(swipeProgress.position, swipeProgress.lastSlotPosition + AD_DISPLAY_LAG_SWIPES)
                    } else {
                        swipeProgress.position
                    },
                    swipesSinceLastAd = 0,
                ),
            )
        }
    }

    // Derived from the observed state: disabled ads first, then an in-flight
    // load, then a queued ad, then a live back-off, and otherwise not requested.
    override fun getSnapshot(): AdStatus {
        if (!isDiscoveryAdsEnabled.shouldShowAds()) return AdStatus.AdsDisabled
        val value = _state.value
        if (value.hasInFlightGeneration) return AdStatus.Loading
        if (value.queue.isNotEmpty()) return AdStatus.Stale
        if (backoffRemainingMillis(value, currentTimeMillis()) > 0L) return AdStatus.BackingOff
        return AdStatus.NotRequested
    }

    override fun dismissBanner() {
        // Stop the persistence collector before resetting the state.
        resetVersion.set(0)
        // Cancelled without joining, since this function cannot suspend. A zero version lets later
        // seeds read the disk again.
        persistJob.getAndSet(null)?.cancel()
        // The bumped generation makes an in-flight load discard its ad and an in-flight seed drop
        // itself.
        advanceCycle(resetCounters = true)
    }

    // Marks the current position as the last slot position.
    override fun clearBannerState() {
        _state.update { current ->
            current.copy(
                swipeProgress = current.swipeProgress.copy(lastSlotPosition = current.swipeProgress.position),
            )
        }
    }

    override fun getAdRequest(): NativeAd? {
        if (!isDiscoveryAdsEnabled.shouldShowAds()) return null
        val cutoff = currentTimeMillis() - MAX_AD_AGE_MILLIS
        // Only peeks: the ad stays queued. An expired ad is skipped here but is destroyed only by
        // the next eviction.
        return _state.value.queue.firstOrNull { it.loadedAtMillis > cutoff }?.ad
    }

    override fun resetSlots() {
        _state.update { current ->
            val swipeProgress = current.swipeProgress
            current.copy(
                swipeProgress = swipeProgress.copy(
                    position = swipeProgress.position + 1,
                    swipesSinceLastAd = swipeProgress.swipesSinceLastAd + 1,
                ),
            )
        }
    }

    // Seed → persist → reachability check in one mutex-guarded unit so a
    // concurrent reset cannot interleave and resurrect old progress. The seed
    // runs only once until the next reset; the reachability check runs whenever
    // slot conditions are given.
    override suspend fun applySlotConditions(slotConditions: VoteCondition?) {
        restoreMutex.withLock {
            if (!_state.value.swipeProgressRestored) {
                // Both are snapshotted before the suspending read, so the checks after it can
                // detect a cycle end or a reset that happened during the read.
                val startGeneration = _state.value.generation
                val startVersion = resetVersion.get()
                // A pending synchronous reset owns the outcome: skip the read.
                val persisted = if (startVersion != 0) null else swipeProgressRepository.getProgress()
                // The cycle moved on during the read: drop this seed.
                if (_state.value.generation != startGeneration) return@withLock
                // A reset landed during the read: seed from pristine progress instead.
                val seeded = if (resetVersion.get() == startVersion) persisted ?: DiscoveryAdSwipeProgress()
                else DiscoveryAdSwipeProgress()
                // Swipes counted before the restore are kept by merging them on top of the seeded
                // progress.
                _state.update {
                    it.copy(
                        swipeProgress = mergeSwipeProgress(seeded, it.swipeProgress),
                        swipeProgressRestored = true,
                    )
                }
                // Persist every distinct progress from now on, replacing any previous collector.
                val previousCollector = persistJob.getAndSet(
                    scope.ioScope.launch {
                        _state.map { it.swipeProgress }.distinctUntilChanged()
                            .collect { swipeProgressRepository.updateProgress(it) }
                    },
                )
                previousCollector?.cancel()
            }
            // The early return above skips this as well. swipeProgressRestored then stays false,
            // so a later call seeds again.
            if (slotConditions != null) recordSlotMismatch(slotConditions)
        }
    }

    /** Remaining back-off wait for the cycle's current failure count; zero or negative once clear. */
    private fun backoffRemainingMillis(current: DiscoveryAdState, now: Long): Long =
        current.lastFailureAtMillis + backoffMillis(current.consecutiveFailures) - now

    /**
     * Claims the current generation for one loader, or null when the cycle should
     * not load: a load is already in flight, the queue is full, or back-off holds.
     * Runs the claim inside a single state update.
     */
    private fun claimLoadCycle(): Int? {
        val now = currentTimeMillis()
        var generation: Int? = null
        var backoff: AdEvent.BackingOff? = null
        _state.update { current ->
            val canLoad = !current.hasInFlightGeneration && current.queue.size < MAX_QUEUE_SIZE
            val remaining = backoffRemainingMillis(current, now)
            val claim = canLoad && remaining <= 0L
            generation = if (claim) current.generation else null
            // The event is built only when back-off alone blocked the load, so remaining is
            // positive here. ceilSeconds turns 1_500 ms into 2 s.
            backoff = if (canLoad && !claim) {
                AdEvent.BackingOff(ceilSeconds(remaining), current.consecutiveFailures)
            } else {
                null
            }
            if (claim) current.copy(inFlightGeneration = current.generation) else current
        }
        // Recorded outside the update block, which may be retried.
        backoff?.let { diagnostics.record(it) }
        return generation
    }

    private fun disposeAds(stale: List<QueuedAd>) {
        if (stale.isEmpty()) return
        stale.forEach { it.ad.destroy() }
        diagnostics.record(AdEvent.StaleDiscarded(stale.size))
    }

    /** Drops ads loaded before [MAX_AD_AGE_MILLIS] so a stale one never renders. */
    private fun evictStaleAds() {
        // Strict comparison: an ad exactly MAX_AD_AGE_MILLIS old already counts as stale.
        val cutoff = currentTimeMillis() - MAX_AD_AGE_MILLIS
        var stale: List<QueuedAd> = emptyList()
        _state.update { current ->
            val (fresh, old) = current.queue.partition { it.loadedAtMillis > cutoff }
            stale = old
            current.copy(queue = fresh)
        }
        disposeAds(stale)
    }

    /**
     * Queues a freshly loaded ad for [cycleGeneration] and clears the back-off,
     * or destroys the ad if the opportunity passed during the load. True only
     * when queued.
     */
    private fun addAd(ad: NativeAd, cycleGeneration: Int): Boolean {
        // Age is counted from when the load finished, not from when it was requested.
        val entry = QueuedAd(ad = ad, loadedAtMillis = currentTimeMillis())
        // Captured once before the state update.
        val enabled = isDiscoveryAdsEnabled.shouldShowAds()
        var added = false
        _state.update { current ->
            added = enabled && current.generation == cycleGeneration && current.queue.size < MAX_QUEUE_SIZE
            if (added) {
                // A queued ad resets the failure count, so the next failed cycle starts again at
                // the base back-off.
                current.copy(queue = current.queue + entry, consecutiveFailures = 0, lastFailureAtMillis = 0L)
            } else {
                current
            }
        }
        if (added) {
            diagnostics.record(AdEvent.Ready)
            return true
        }
        // The opportunity passed during the load — render no ad, destroy it.
        ad.destroy()
        diagnostics.record(AdEvent.LoadDiscarded)
        return false
    }

    // Merges restored progress with the progress counted before the restore.
    // Positions add up; swipesSinceLastAd is taken from the current progress when
    // it is below its position, otherwise added to the persisted count.
    internal fun mergeSwipeProgress(
        persisted: DiscoveryAdSwipeProgress,
        current: DiscoveryAdSwipeProgress,
    ): DiscoveryAdSwipeProgress {
        // Example: persisted position 10, lastSlotPosition 4 and swipesSinceLastAd 6, merged with
        // current position 3, lastSlotPosition -1 and swipesSinceLastAd 3, gives position 13,
        // lastSlotPosition 4 and swipesSinceLastAd 9. A current lastSlotPosition of 1 would give
        // 11 instead, since it counts from the persisted position.
        val lastSlotPosition = when {
            current.lastSlotPosition != -1 -> persisted.position + current.lastSlotPosition
            else -> persisted.lastSlotPosition
        }
        // Example: a current swipesSinceLastAd of 1 at position 3 stays 1, and the persisted count
        // is ignored.
        val swipesSinceLastAd = when {
            current.swipesSinceLastAd < current.position -> current.swipesSinceLastAd
            else -> persisted.swipesSinceLastAd + current.swipesSinceLastAd
        }
        return DiscoveryAdSwipeProgress(
            position = persisted.position + current.position,
            lastSlotPosition = lastSlotPosition,
            swipesSinceLastAd = swipesSinceLastAd,
        )
    }

    /**
     * Ends the current cycle: destroys every queued ad and bumps the generation
     * so a mid-flight load discards itself. With [resetCounters] the whole state
     * is reset apart from the new generation; otherwise only the queue and the
     * in-flight marker are cleared.
     */
    private fun advanceCycle(resetCounters: Boolean) {
        var previousQueue: List<QueuedAd> = emptyList()
        _state.update { current ->
            previousQueue = current.queue
            val next = current.generation + 1
            if (resetCounters) DiscoveryAdState(generation = next)
            else current.copy(queue = emptyList(), generation = next, inFlightGeneration = null)
        }
        // Destroyed after the update so that a retried update block cannot destroy ads twice.
        previousQueue.forEach { it.ad.destroy() }
        if (previousQueue.isNotEmpty()) diagnostics.record(AdEvent.Released(previousQueue.size))
    }

    // Only once per state lifetime: if no next ad slot can be reached from the
    // current position, reset the swipe progress to zero.
    private fun recordSlotMismatch(slotConditions: VoteCondition) {
        var provisioned: Int? = null
        _state.update { current ->
            when {
                // Checked once: the flag is set whether or not the progress was reset.
                current.slotReachabilityChecked -> current
                AdConditionsUtils.nextAdPosition(slotConditions, current.swipeProgress.position) == null -> {
                    provisioned = current.swipeProgress.position
                    current.copy(swipeProgress = DiscoveryAdSwipeProgress(), slotReachabilityChecked = true)
                }
                else -> current.copy(slotReachabilityChecked = true)
            }
        }
        provisioned?.let { diagnostics.record(AdEvent.SwipeProgressReset(it)) }
    }

    // True when a loaded ad was queued for [cycleGeneration].
    private suspend fun loadAdWithRetries(cycleGeneration: Int): Boolean {
        var lastFailure: LoadFailure? = null
        // Three attempts per cycle. The waits before attempts 2 and 3 are 2 s and 4 s, so a
        // failing cycle spends 6 s in delays besides the load times.
        for (attempt in 0 until MAX_ATTEMPTS) {
            // Back off before retrying, except on the very first attempt.
            if (attempt > 0) delay(RETRY_DELAY_MILLIS * attempt)
            if (!connectivityChecker.isOnline()) {
                // Offline does not count toward the back-off.
                diagnostics.record(AdEvent.Offline)
                return false
            }
            // Checked after the wait, so a cycle that ended during the delay stops before issuing
            // a request.
            if (_state.value.generation != cycleGeneration) return false
            diagnostics.record(AdEvent.LoadRequested(attempt + 1, MAX_ATTEMPTS))
            reportAdRequested.trackAdRequested(repository.providerName)
            val targeting = getAdTargeting.fetchTargetingParams()
            val startedAt = currentTimeMillis()
            val result = repository.load(AdRequestParams(targeting = targeting))
            // Measures only the load call, not the targeting fetch.
            val elapsed = currentTimeMillis() - startedAt
            when (result) {
                is AdResult.AdSuccess -> {
                    reportAdReceived.trackAdReceived(result.ad)
                    diagnostics.record(AdEvent.Loaded(result.ad.creativeType, elapsed))
                    return addAd(result.ad, cycleGeneration)
                }
                is AdResult.NoFill -> {
                    diagnostics.record(AdEvent.NoFill(result.reason, elapsed))
                    lastFailure = LoadFailure(result.providerName, result.adUnit, result.reason)
                }
                is AdResult.AdLoadError -> {
                    diagnostics.record(AdEvent.LoadFailed(result.message, elapsed))
                    lastFailure = LoadFailure(result.providerName, result.adUnit, result.message)
                }
            }
        }
        // Every attempt failed — count the cycle toward exponential back-off.
        _state.update { current ->
            current.copy(
                consecutiveFailures = current.consecutiveFailures + 1,
                lastFailureAtMillis = currentTimeMillis(),
            )
        }
        // Only the last attempt's failure is reported, once per failed cycle.
        lastFailure?.let { reportLoadFailure.trackAdLoadFailure(it.providerName, it.adUnit, it.reason) }
        return false
    }

    private data class LoadFailure(val providerName: String, val adUnit: String, val reason: String)

    companion object {
        const val AD_DISPLAY_LAG_SWIPES = 1
        /**
         * With one slot, a load is claimed only while the queue is empty.
         */
        const val MAX_QUEUE_SIZE = 1
        const val MAX_ATTEMPTS = 3
        // Queued ads older than this are disposed instead of rendered.
        const val MAX_AD_AGE_MILLIS = 60L * 60L * 1000L
        const val RETRY_DELAY_MILLIS = 2_000L
        // Exponential back-off for the loader when ad fetches fail repeatedly.
        const val BACK_OFF_BASE_MILLIS = 30_000L
        /**
         * 600_000 ms, or ten minutes. backoffMillis reaches it at six failures, where 30_000 shl 5
         * = 960_000 is clamped.
         */
        const val BACK_OFF_MAX_MILLIS = 10 * 60_000L
        /** Doublings beyond which [backoffMillis] is already at its cap (guards the shift overflow). */
        private const val MAX_DOUBLINGS = 10
        private const val MILLIS_PER_SECOND = 1_000L

        /** Back-off window for [failures] consecutive failed cycles; zero while `failures <= 0`. */
        fun backoffMillis(failures: Int): Long {
            // Example: 1 failure gives 30 s, 2 give 60 s, 3 give 120 s, 4 give 240 s and 5 give
            // 480 s; 6 or more give the 600 s cap.
            if (failures <= 0) return 0L
            // The shift is clamped so a pathological failure count cannot overflow to 0 and disarm the back-off.
            return (BACK_OFF_BASE_MILLIS shl (failures - 1).coerceAtMost(MAX_DOUBLINGS))
                .coerceAtMost(BACK_OFF_MAX_MILLIS)
        }

        /** Whole seconds for [millis], rounding the residue up. */
        private fun ceilSeconds(millis: Long): Long = (millis + MILLIS_PER_SECOND - 1) / MILLIS_PER_SECOND
    }
}
