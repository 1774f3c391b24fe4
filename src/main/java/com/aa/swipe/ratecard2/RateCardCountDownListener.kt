/*
 * Formats the rate card offer countdown. The remaining milliseconds become the offer_ends_in
 * string followed by zero-padded hours, minutes and seconds. A finished timer shows only zeros,
 * without the label.
 */
package com.aa.swipe.ratecard2

import android.content.Context
import com.aa.swipe.ui.countdowntextview.CountDownListener
import com.aa.swipe.R
import javax.inject.Inject

class RateCardCountDownListener @Inject constructor(private val context: Context) :
    CountDownListener {
    companion object {
        private const val leadingZeroFormat = "%02d"

        private const val MS_IN_HOURS = 60 * 60 * 1000
        private const val MS_IN_MINUTES = 60 * 1000
        private const val MS_IN_SECONDS = 1000

        private const val TIMER_FINISHED = "00:00:00"
    }

    /**
     * Whole hours are taken first, then minutes and seconds from what remains. For example,
     * 3,723,000 ms gives 1 h, 2 min and 3 s, shown as 01:02:03. Hours are not capped at 24 and
     * grow past two digits, so 100 hours shows as 100.
     */
    override fun formatRemainingTime(millisUntilFinished: Long): String {
        val hours = millisUntilFinished / MS_IN_HOURS
        val minutes =
            (millisUntilFinished - (hours * MS_IN_HOURS)) / MS_IN_MINUTES
        val seconds =
            (millisUntilFinished - (hours * MS_IN_HOURS) - (minutes * MS_IN_MINUTES)) / MS_IN_SECONDS

        val timeLeftText = context.getString(R.string.offer_ends_in)
        val hoursFormatted = String.format(leadingZeroFormat, hours)
        val minutesFormatted = String.format(leadingZeroFormat, minutes)
        val secondsFormatted = String.format(leadingZeroFormat, seconds)

        return "$timeLeftText $hoursFormatted:$minutesFormatted:$secondsFormatted"
    }

    override fun onFinished(): String {
        return TIMER_FINISHED
    }
}
