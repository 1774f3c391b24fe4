// Stand-in for Google's firebase-perf (not served by the registry): a named trace with its
// attributes and start/stop times, kept in memory only (nothing is sent).
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace internal constructor(val name: String) {
    private val attributes: MutableMap<String, String> = LinkedHashMap()
    private var startedAt = -1L
    private var stoppedAt = -1L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        stoppedAt = SystemClock.elapsedRealtime()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]
}
