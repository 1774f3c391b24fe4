/*
 * Rewrites the view's description on each tick as a plural string holding the whole seconds left.
 */
package io.wondrous.sns.broadcast.interuption

import android.content.Context

import com.aa.swipe.R

import java.util.concurrent.TimeUnit

class StreamerInterruptionCountDown(
    private val context: Context
) : BroadcastInterruptionView.InterruptionCountDown {

    override fun onCountDown(view: BroadcastInterruptionView, millisUntilFinished: Long) {
        // Truncates toward zero, so 4999 ms gives 4 and the last ticks can read 0.
        val value = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
        view.setDescription(context.resources.getQuantityString(R.plurals.sns_broadcast_interuption_streamer, value, value))
    }
}
