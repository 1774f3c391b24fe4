/*
 * Limits repeated clicks per string id by keeping the time of the last allowed click.
 */
package com.elvodex.util

import android.os.SystemClock
import kotlin.jvm.JvmStatic

object ClickDebouncer {
    private const val DEFAULT_THRESHOLD: Long = 1000
    private val clickTracker: MutableMap<String, Long> = hashMapOf()
    private var ENABLED: Boolean = true

    @JvmStatic
    fun isClickAllowed(id: String, threshold: Long = DEFAULT_THRESHOLD): Boolean {
        val lastClickTime = clickTracker[id]
        // A blocked click does not update the stored time. With threshold 1000 and a last allowed
        // click at 5000, a click at 5800 is refused and one at 6000 passes. Disabling lets every
        // click through but still records it.
        return if (!ENABLED || lastClickTime == null || (SystemClock.elapsedRealtime() - lastClickTime) >= threshold) {
            clickTracker[id] = SystemClock.elapsedRealtime()
            return true
        } else {
            false
        }
    }
}
