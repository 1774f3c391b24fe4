/*
 * Backs PerformanceTracer with Firebase Performance traces. startTrace starts a named trace and
 * wraps it in a span that records when it began. Calling stop on that span ends the trace once
 * and, when the trace name opts in and both analytics consent and performance collection are on,
 * logs a perf_trace analytics event with the duration and its bucket. Every Firebase call is
 * wrapped so a failure is logged instead of thrown, and a failed start yields a span that does
 * nothing.
 */
package app.welveto

import android.os.Bundle
import android.os.SystemClock
import com.google.firebase.analytics.analytics
import app.logging4.Logger
import com.aa.swipe.datacollection.CollectionStateHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Firebase Performance-backed [PerformanceTracer] implementation.
 */
class FirebasePerformanceTracer(
    private val analyticsCollectionState: CollectionStateHolder
) : PerformanceTracer {

    /**
     * Wraps one already-started Firebase trace; created by startTrace right after trace.start().
     */
    private class FirebaseTraceSpan(
        private val traceName: TraceName,
        private val trace: com.google.firebase.perf.metrics.Trace,
        private val analyticsCollectionState: CollectionStateHolder
    ) : PerformanceTracer.Trace {

        /**
         * elapsedRealtime is monotonic, so wall-clock changes during a trace do not skew the
         * mirrored duration.
         */
        private val startedAtMs = SystemClock.elapsedRealtime()
        /**
         * Guards stop so a second or concurrent call neither stops the Firebase trace again nor
         * logs a duplicate analytics event.
         */
        private val stopped = AtomicBoolean(false)

        override fun putAttribute(attribute: TraceAttribute, value: String) {
            try {
                trace.putAttribute(attribute.attributeKey(), value)
            } catch (e: Exception) {
                // Logged, not rethrown, so a bad attribute never breaks the traced code path.
                Logger.logError(TAG, e, "Failed to put attribute '${attribute.attributeKey()}': ${e.message}")
            }
        }

        override fun stop() {
            if (stopped.compareAndSet(false, true)) {
                // Measured before trace.stop, so time spent stopping the trace is not counted.
                val durationMs = SystemClock.elapsedRealtime() - startedAtMs
                try {
                    trace.stop()
                } catch (e: Exception) {
                    Logger.logError(TAG, e, "Failed to stop trace: ${e.message}")
                }
                // All four conditions must hold; with isDebugBuild passed as false here, the
                // outcome rests on the trace name's opt-in, consent and the collection flag.
                if (shouldMirrorToAnalytics(
                        isDebugBuild = false,
                        mirrorToAnalytics = traceName.mirrorToAnalytics(),
                        consentEnabled = analyticsCollectionState.isEnabled(),
                        performanceCollectionEnabled = isCollectionEnabled()
                    )
                ) {
                    mirrorToAnalytics(durationMs)
                }
            }
        }

        /**
         * Reads Firebase Performance's collection flag. When it is off,
         * mirroring to analytics is suppressed as well.
         *
         * This reads the current state at stop-time, so a flag toggled
         * mid-trace may produce a perf_trace event without a matching
         * Firebase Performance trace.
         */
        private fun isCollectionEnabled(): Boolean =
            try {
                com.google.firebase.perf.FirebasePerformance.getInstance().isPerformanceCollectionEnabled
            } catch (e: Exception) {
                Logger.logError(
                    TAG,
                    e,
                    "Failed to read Firebase Performance collection flag: ${e.message}"
                )
                // If the flag cannot be read, mirroring is skipped.
                false
            }

        private fun formatDurationBucket(durationMs: Long): String =
            durationBucket(durationMs)

        private fun mirrorToAnalytics(durationMs: Long) {
            try {
                val params = Bundle().apply {
                    putString(PARAM_TRACE_NAME, traceName.traceKey())
                    putLong(PARAM_DURATION_MS, durationMs)
                    putString(PARAM_DURATION_BUCKET, formatDurationBucket(durationMs))
                    // flow and step are added only when the trace name maps to a flow step;
                    // otherwise the event has just the three timing params.
                    traceName.flowStep()?.let { flow ->
                        putString(PARAM_FLOW, flow.flowType.key)
                        putString(PARAM_STEP, flow.step)
                    }
                }
                // The bundle passes through the allow-list before logging.
                com.google.firebase.Firebase.analytics
                    .logEvent(PERF_TRACE_EVENT, stripDisallowedParams(params))
            } catch (e: Exception) {
                Logger.logError(
                    TAG,
                    e,
                    "Failed to mirror trace '${traceName.traceKey()}' to analytics: ${e.message}"
                )
            }
        }

        /**
         * Defense-in-depth: emit only allowed params in the perf_trace event.
         */
        private fun stripDisallowedParams(params: Bundle): Bundle {
            val allowed = ALLOWED_PARAM_KEYS
            // Set difference: keys present in the bundle but not in ALLOWED_PARAM_KEYS.
            val disallowed = params.keySet() - allowed
            // The common case returns the original bundle without copying.
            if (disallowed.isEmpty()) return params
            Logger.logError(
                TAG,
                IllegalStateException("perf_trace disallowed params"),
                "Stripped $disallowed"
            )
            // Removes from a copy, so the bundle built by mirrorToAnalytics is left untouched.
            return Bundle(params).apply { disallowed.forEach { remove(it) } }
        }
    }

    companion object {
        private const val TAG = "FirebasePerformanceTracer"

        /** Mirrored Firebase Analytics event carrying a finished trace's timing. */
        internal const val PERF_TRACE_EVENT = "perf_trace"

        internal const val PARAM_TRACE_NAME = "trace_name"
        internal const val PARAM_DURATION_MS = "duration_ms"
        internal const val PARAM_DURATION_BUCKET = "duration_bucket"
        internal const val PARAM_FLOW = "flow"
        internal const val PARAM_STEP = "step"

        /**
         * Any new key put by mirrorToAnalytics must be added here, or it is stripped from the
         * event and an error is logged.
         */
        internal val ALLOWED_PARAM_KEYS: Set<String> = setOf(
            PARAM_TRACE_NAME,
            PARAM_DURATION_MS,
            PARAM_DURATION_BUCKET,
            PARAM_FLOW,
            PARAM_STEP
        )

        /**
         * Derives the analytics duration bucket from a trace duration.
         */
        internal fun durationBucket(durationMs: Long): String = when {
            // Upper bounds are exclusive: 249 gives "0-250ms", 250 gives "250-500ms", 4000 gives
            // "4000ms+"; a negative duration lands in "0-250ms".
            durationMs < 250 -> "0-250ms"
            durationMs < 500 -> "250-500ms"
            durationMs < 1_000 -> "500-1000ms"
            durationMs < 2_000 -> "1000-2000ms"
            durationMs < 4_000 -> "2000-4000ms"
            else -> "4000ms+"
        }

        /**
         * Decides whether a finished trace is mirrored to analytics.
         */
        internal fun shouldMirrorToAnalytics(
            isDebugBuild: Boolean,
            mirrorToAnalytics: Boolean,
            consentEnabled: Boolean,
            performanceCollectionEnabled: Boolean
        ): Boolean = !isDebugBuild
            && mirrorToAnalytics
            && consentEnabled
            && performanceCollectionEnabled
    }

    override fun startTrace(traceName: TraceName): PerformanceTracer.Trace {
        return try {
            // The Firebase trace name comes from traceKey(), the same key sent as trace_name when
            // mirrored.
            val trace = com.google.firebase.perf.FirebasePerformance.getInstance().newTrace(traceName.traceKey())
            trace.start()
            FirebaseTraceSpan(traceName, trace, analyticsCollectionState)
        } catch (e: Exception) {
            Logger.logError(TAG, e, "Failed to start trace '${traceName.traceKey()}': ${e.message}")
            // Callers always get a usable span, so they can put attributes and stop without null
            // checks even when Firebase fails.
            NoOpTraceSpan
        }
    }

    /**
     * Shared stateless span: attributes and stop calls are ignored, so nothing is recorded or
     * mirrored.
     */
    private object NoOpTraceSpan : PerformanceTracer.Trace {
        override fun putAttribute(attribute: TraceAttribute, value: String) = Unit
        override fun stop() = Unit
    }
}
