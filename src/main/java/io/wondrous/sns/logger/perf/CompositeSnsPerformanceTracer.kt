/*
 * Fans out each start and stop call to every tracer it was given, in the collection's iteration
 * order.
 */
package io.wondrous.sns.logger.perf

import android.os.Bundle

open class CompositeSnsPerformanceTracer(tracers: Collection<SnsPerformanceTracer>) : SnsPerformanceTracer {

    /**
     * Copied into its own list, so later changes to the passed collection don't change which
     * tracers get calls.
     */
    private val tracers = ArrayList(tracers)

    override fun start(segmentName: String, params: Bundle) {
        tracers.forEach {
            it.start(segmentName, params)
        }
    }

    override fun stop(segmentName: String) {
        tracers.forEach {
            it.stop(segmentName)
        }
    }
}
