/*
 * Converts a remaining time in milliseconds into a zero-padded clock string held in Compose state.
 * Calling it with no argument sets that state to a fixed zero reading instead.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.runtime.mutableStateOf

/**
 * Keeps the remaining time formatted as [HH:]MM:SS.
 */
internal class CountdownTimer : () -> Unit, (Long) -> Unit {
    val currentTime = mutableStateOf("")

    companion object {
        private const val finishedTimerFormat = "00:00"
    }

    override fun invoke() {
        currentTime.value = finishedTimerFormat
    }

    override fun invoke(millisUntilFinished: Long) {
        // Example: 3,725,000 ms gives 3725 s, so hours 1, minutes (3725 - 3600) / 60 = 1 and
        // seconds 5, which produces "01:01:05". Under one hour, only MM:SS is shown.
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - (hours * 3600)) / 60
        val seconds = totalSeconds % 60

        // Hours are only shown when positive
        var hoursFormat = ""
        if (hours in 1..9) {
            hoursFormat = "0$hours:"
        } else if (hours >= 10) {
            hoursFormat = "$hours:"
        }

        val minutesFormat = if (minutes < 10) {
            "0$minutes:"
        } else {
            "$minutes:"
        }
        val secondsFormat = if (seconds < 10) {
            "0$seconds"
        } else {
            seconds
        }

        val formattedTime = "$hoursFormat$minutesFormat$secondsFormat"

        currentTime.value = formattedTime
    }
}
