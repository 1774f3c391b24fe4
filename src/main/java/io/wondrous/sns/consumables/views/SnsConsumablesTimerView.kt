/*
 * Renders a countdown as text that is updated once per second in a single compact unit. Starting a
 * countdown cancels any one already running, so at most one timer drives the text, and detaching
 * from the window cancels it so the end callback does not fire afterwards.
 */
package io.wondrous.sns.consumables.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.TimeUnit

class SnsConsumablesTimerView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrSet, defStyle) {

    private var countDownTimer: CountDownTimer? = null

    // Shows the remaining time in the largest fitting unit (s, m, h, d)
    private fun formatDuration(time: Long): String {
        return when {
            // Boundaries by example: 60000 ms gives "60s", 61000 ms gives "1m", 24.5 hours gives
            // "24h" and 25 hours gives "1d".
            TimeUnit.MILLISECONDS.toSeconds(time) <= 60 -> TimeUnit.MILLISECONDS.toSeconds(time).toString() + "s"
            TimeUnit.MILLISECONDS.toMinutes(time) <= 59 -> TimeUnit.MILLISECONDS.toMinutes(time).toString() + "m"
            TimeUnit.MILLISECONDS.toHours(time) <= 24 -> TimeUnit.MILLISECONDS.toHours(time).toString() + "h"
            TimeUnit.MILLISECONDS.toDays(time) >= 1 -> TimeUnit.MILLISECONDS.toDays(time).toString() + "d"
            else -> "0"
        }
    }

    fun startCountdown(timeMillis: Long, onTimeEnded: () -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = null
        // Ticks every 1000 ms; each tick writes the formatted remaining time, and onFinish only
        // calls the callback without changing the text.
        countDownTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = formatDuration(millisUntilFinished)
            }

            override fun onFinish() {
                onTimeEnded()
            }
        }.also { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops ticks and the end callback once the view leaves the window.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
