/*
 * Measures wall-clock time between the start and stop of a segment and reports it through the
 * logger as a TraceEvent. createTrace records the start time and params, and finishTrace computes
 * the end and duration. It then tracks the event with a bundle built from the original params plus
 * the timing fields.
 */
package io.wondrous.sns.logger.perf

import android.os.Bundle
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.logger.SnsLogger

class SnsLoggingPerformanceTracer(
    private val logger: SnsLogger
) : SnsStatefulPerformanceTracer<SnsLoggingPerformanceTracer.LogTrace>() {

    data class LogTrace(
        val segmentName: String,
        val startTimeMillis: Long,
        val params: Bundle
    ) : SnsOngoingTrace

    override fun createTrace(segmentName: String, params: Bundle) = LogTrace(
        segmentName = segmentName,
        startTimeMillis = System.currentTimeMillis(),
        params = params
    )

    override fun finishTrace(trace: LogTrace) {
        // Example: a start at 1000 and a stop at 1250 give endTimeMillis 1250 and durationMillis
        // 250.
        val now = System.currentTimeMillis()
        val event = TraceEvent(
            segmentName = trace.segmentName,
            startTimeMillis = trace.startTimeMillis,
            endTimeMillis = now,
            durationMillis = now - trace.startTimeMillis
        )

        logger.track(event, event.toBundle(trace.params))
    }

    data class TraceEvent(
        val segmentName: String,
        val startTimeMillis: Long,
        val endTimeMillis: Long,
        val durationMillis: Long
    ) : SnsLoggedEvent {
        /**
         * Every trace event shares this name, so the bundle's segmentName is what separates one
         * segment from another.
         */
        override val eventName: String
            get() = "TraceEvent"

        /**
         * Copies base into a new Bundle, so the caller's params stay unchanged; timing keys
         * overwrite any same-named keys from base.
         */
        fun toBundle(base: Bundle) = Bundle(base).apply {
            putString("segmentName", segmentName)
            putLong("startTimeMillis", startTimeMillis)
            putLong("endTimeMillis", endTimeMillis)
            putLong("durationMillis", durationMillis)
        }
    }
}
