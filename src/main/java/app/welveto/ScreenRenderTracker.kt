/*
 * Keeps at most one render trace in flight: startRender replaces any current one without stopping
 * it, and endRender stops it only when its target equals the given one. The single inFlight slot
 * is read and written under lock, and the attribute stamping and stop call run outside the lock
 * once the slot has been cleared.
 */
package app.welveto

import android.os.SystemClock
import com.aa.swipe.util.AppPreferences
import app.featureflags.PhoenixFeatureProvider

/**
 * Tracks render traces: starts a trace for a render target and stops it when that target has rendered.
 */
class ScreenRenderTracker(
    private val performanceTracer: PerformanceTracer,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val prefs: AppPreferences,
    private val elapsedRealtimeMs: () -> Long,
) {
    class InFlightRender(
        val target: NavRenderTrace,
        val path: LoadMode,
        val trace: PerformanceTracer.Trace,
        val startedAtMs: Long,
    )

    private var inFlight: InFlightRender? = null
    private val lock = Any()

    constructor(
        performanceTracer: PerformanceTracer,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        prefs: AppPreferences,
    ) : this(performanceTracer, phoenixFeatureProvider, prefs, SystemClock::elapsedRealtime)

    fun endCurrentRender() {
        // The target is read under the lock and ended afterwards, so if a startRender slips in
        // between, endRender sees a different target and leaves the new trace running.
        val target = synchronized(lock, { inFlight?.target })
        target ?: return
        endRender(target)
    }

    fun endRender(target: NavRenderTrace) {
        val stale = synchronized(lock) {
            val current = inFlight
            val staleCurrent = current ?: return@synchronized null

            // A trace for a different target stays in flight.
            val mismatchedTarget = staleCurrent.target != target
            if (mismatchedTarget) {
                return@synchronized null
            }

            inFlight = null
            staleCurrent
        }

        if (null != stale) {
            // A trace ended more than MAX_RENDER_MS after its start is cleared but never stopped;
            // for example, started at 1000 ms and ended at 12000 ms gives 11000, over 10000, so it
            // is dropped.
            if ((elapsedRealtimeMs() - stale.startedAtMs) <= MAX_RENDER_MS) {
                stale.trace.applyPhoenixAttributes(phoenixFeatureProvider, prefs)
                stale.trace.putAttribute(TraceAttribute.Path, stale.path.value)
                stale.trace.stop()
            }
        }
    }

    fun startRender(target: NavRenderTrace, path: LoadMode) {
        synchronized(lock) {
            inFlight = InFlightRender(
                target = target,
                path = path,
                trace = performanceTracer.startTrace(target.traceName),
                startedAtMs = elapsedRealtimeMs(),
            )
        }
    }

    companion object {
        const val MAX_RENDER_MS = 10_000L
    }
}
