package com.elvodex.util

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [clickListener] unless the previous passed click was less than
 * [intervalMs] ago, so a double tap does not run the action twice.
 */
class DebouncedClickListener(
    private val clickListener: View.OnClickListener,
    private val intervalMs: Long = 500L,
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        clickListener.onClick(v)
    }
}
