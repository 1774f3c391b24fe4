package io.wondrous.sns.logger.perf

import android.os.Bundle

// Naming:
//  * `segment` - the uniquely named section being traced
//  * `trace` - the state of the segment being traced. Only one trace per segment can be ongoing;
//    starting a segment again replaces its ongoing trace
abstract class SnsStatefulPerformanceTracer<T : SnsStatefulPerformanceTracer.SnsOngoingTrace>
    : SnsPerformanceTracer {

    interface SnsOngoingTrace {
        // does nothing by default
        fun stop() {
        }
    }

    /**
     * Insertion order, not access order, so the eldest entry is the earliest started. Eviction
     * runs once size reaches 50, so at most 49 traces remain after an insert.
     */
    private val ongoingTraces = object : LinkedHashMap<String, T>(0, 0.75f, false) {
        // Evict the oldest trace to not leak if a segment trace never stops
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, T>?) : Boolean =
                this.size >= MAX_ONGOING_TRACES;
    }

    abstract fun createTrace(segmentName: String, params: Bundle): T

    open fun finishTrace(trace: T) {
        trace.stop()
    }

    override fun start(segmentName: String, params: Bundle) {
        // Removing first moves a restarted segment to the newest position, because put on an
        // existing key keeps its place. The replaced trace is dropped without finishTrace.
        if (ongoingTraces.remove(segmentName) != null) {
            // the trimmed name is not used further
            this::class.java.simpleName.take(23)
        }

        ongoingTraces[segmentName] = createTrace(segmentName, params)
    }

    /**
     * Stopping an unknown or evicted segment finishes nothing.
     */
    override fun stop(segmentName: String) {
        val trace = ongoingTraces.remove(segmentName)

        if (trace == null) {
            // the trimmed name is not used further
            this::class.java.simpleName.take(23)
        } else {
            finishTrace(trace)
        }
    }

    companion object {
        private const val MAX_ONGOING_TRACES = 50
    }
}
