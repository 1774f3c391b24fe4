// Stand-in for Google's firebase-perf (not served by the registry): the trace factory and the
// collection switch the app's tracer reads; traces are kept in memory only (nothing is sent).
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    /** On unless the app turns it off, as in the library. */
    var isPerformanceCollectionEnabled: Boolean = true

    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
