/*
 * Maps traced segments onto the platform's async trace sections, pairing each begin with its end
 * through the segment name and a random cookie held in the ongoing trace.
 */
package io.wondrous.sns.logger.perf

import android.os.Build
import android.os.Bundle
import android.os.Trace
import androidx.annotation.RequiresApi
import kotlin.random.Random

@RequiresApi(Build.VERSION_CODES.Q)
class SnsAndroidTracer : SnsStatefulPerformanceTracer<SnsAndroidTracer.AndroidTrace>() {

    data class AndroidTrace(
        val segmentName: String,
        val cookie: Int
    ) : SnsOngoingTrace

    override fun createTrace(segmentName: String, params: Bundle): AndroidTrace {
        // The random cookie separates sections that share a name; the base class keeps this trace
        // until stop, so endAsyncSection gets the same name and cookie pair.
        val trace = AndroidTrace(segmentName, Random.nextInt())
        // The runtime SDK check guards the call even though the class is annotated for Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.beginAsyncSection(trace.segmentName, trace.cookie);
        }

        return trace
    }

    override fun finishTrace(trace: AndroidTrace) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.endAsyncSection(trace.segmentName, trace.cookie);
        }
    }
}
