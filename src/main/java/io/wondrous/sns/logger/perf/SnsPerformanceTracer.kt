/*
 * Contract for tracers that bracket a named segment with start and stop calls; NoOp ignores both.
 */
package io.wondrous.sns.logger.perf

import android.os.Bundle

interface SnsPerformanceTracer {
    fun start(segmentName: String, params: Bundle)

    fun stop(segmentName: String)

    /**
     * Use NoOp where a tracer is required but nothing should be recorded.
     */
    @Suppress("EmptyFunctionBlock")
    object NoOp : SnsPerformanceTracer {
        override fun start(segmentName: String, params: Bundle) {
        }

        override fun stop(segmentName: String) {
        }
    }
}
