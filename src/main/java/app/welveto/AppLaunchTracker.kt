package app.welveto

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.util.AppPreferences
import app.featureflags.PhoenixFeatureProvider

/**
 * Tracks cold/warm launch traces: starts a cold trace from [startColdLaunch] or a warm trace on each foreground,
 * and stops it on the next navigation that resolves it.
 */
class AppLaunchTracker(
    private val performanceTracer: PerformanceTracer,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val prefs: AppPreferences,
    private val elapsedRealtimeMs: () -> Long,
) : DefaultLifecycleObserver {

    /**
     * One launch trace being timed; startedAtMs comes from the injected clock and is used only for
     * age checks.
     */
    class InFlightLaunch(
        val traceName: TraceName,
        val trace: PerformanceTracer.Trace,
        val startedAtMs: Long,
    )

    /**
     * Whether the cold launch is heading home, so the next navigation may stop the cold-launch trace.
     */
    private var coldLaunchHeadedHome = false

    /**
     * Set by [startColdLaunch]. The next ON_START skips starting a warm trace and consumes this flag.
     */
    private var firstForegroundHasLaunch = false

    /**
     * At most one launch trace is held, and every access goes through lock. Assigning a new one
     * drops the old trace without stopping it.
     */
    private var inFlight: InFlightLaunch? = null
    private val lock = Any()

    /**
     * Whether [onFirstActivityResumed] still needs to run its one-shot work.
     */
    private var firstActivityPending = true

    /**
     * Production clock: elapsedRealtime keeps counting through deep sleep. The primary constructor
     * lets tests inject a clock.
     */
    constructor(
        performanceTracer: PerformanceTracer,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        prefs: AppPreferences,
    ) : this(performanceTracer, phoenixFeatureProvider, prefs, SystemClock::elapsedRealtime)

    override fun onStart(owner: LifecycleOwner) {
        synchronized(lock, {
            // The cold trace was started before this first ON_START, so the flag is consumed here
            // rather than replacing the cold trace with a warm one.
            if (firstForegroundHasLaunch) {
                firstForegroundHasLaunch = false
            } else {
                inFlight = startTrace(TraceName.AppWarmLaunchToInteractable)
            }
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        // A launch that is backgrounded before navigating is abandoned, never stopped or reported.
        clearInFlight()
    }

    fun onFirstActivityResumed() {
        synchronized(lock) {
            // Only the first call does any work; every later call returns.
            if (firstActivityPending) {
                firstActivityPending = false
            } else {
                return
            }

            val current = inFlight ?: return
            // A slow cold start is re-timed as warm. For example, a cold start at 1000 resumed at
            // 12000 is 11000 > 10000, so a warm trace replaces it and the cold one is never
            // stopped.
            if (current.traceName == TraceName.AppColdLaunchToInteractable &&
                (elapsedRealtimeMs() - current.startedAtMs) > COLD_START_TO_ACTIVITY_MAX_MS
            ) {
                inFlight = startTrace(TraceName.AppWarmLaunchToInteractable)
            }
        }
    }

    fun markColdLaunchHeadedHome() {
        synchronized(lock) {
            coldLaunchHeadedHome = true
        }
    }

    /**
     * Starts the cold-launch trace. The next ON_START consumes [firstForegroundHasLaunch] instead of
     * starting a warm trace.
     */
    fun startColdLaunch() {
        synchronized(lock) {
            inFlight = startTrace(TraceName.AppColdLaunchToInteractable)
            firstForegroundHasLaunch = true
        }
    }

    /**
     * Clears the in-flight launch trace without stopping it.
     */
    fun clearInFlight() {
        synchronized(lock) {
            inFlight = null
        }
    }

    /**
     * Stops the in-flight launch trace (cold or warm) with [path] as its path attribute. The in-flight
     * trace is always cleared; a cold trace is only stopped once [markColdLaunchHeadedHome] has been
     * called, and traces older than [MAX_LAUNCH_MS] are dropped.
     */
    fun onNavigated(path: LoadMode) {
        // The state change happens under lock, but the tracer calls below run outside it.
        val stale = synchronized(lock) {
            val current = inFlight ?: return@synchronized null
            inFlight = null

            // A cold trace that is not yet headed home is dropped instead of being stopped by this nav.
            val coldWaitingToHeadHome = current.traceName == TraceName.AppColdLaunchToInteractable &&
                !coldLaunchHeadedHome
            if (coldWaitingToHeadHome) {
                return@synchronized null
            }

            current
        }

        // An over-age trace is discarded without stop. For example, a start at 5000 navigated at
        // 40000 gives 35000 > 30000.
        if (stale != null && (elapsedRealtimeMs() - stale.startedAtMs) <= MAX_LAUNCH_MS) {
            stale.trace.applyPhoenixAttributes(phoenixFeatureProvider, prefs)
            stale.trace.putAttribute(TraceAttribute.Path, path.value)
            stale.trace.stop()
        }
    }

    /**
     * This only starts the trace; callers store the result in inFlight while holding lock.
     */
    fun startTrace(traceName: TraceName): InFlightLaunch {
        return InFlightLaunch(
            traceName = traceName,
            trace = performanceTracer.startTrace(traceName),
            startedAtMs = elapsedRealtimeMs(),
        )
    }

    companion object {

        /**
         * Maximum elapsed time from the cold-launch start to the first activity resume. Beyond it the
         * cold trace is replaced by a warm one.
         */
        const val COLD_START_TO_ACTIVITY_MAX_MS = 10_000L
        const val MAX_LAUNCH_MS = 30_000L
    }
}
