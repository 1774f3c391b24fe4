/*
 * Formats a remaining duration in milliseconds as colored countdown text and publishes it through
 * a Compose state holder. Callers pass each new remaining time to updateTimeText, or call
 * showFinishedText when the countdown ends. Both replace the value of currentTime, so any
 * composable reading that state recomposes with the new text.
 */
package com.aa.swipe.ratecard.ui.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

internal open class CountdownTimer(
    private val prefix: String,
    private val textColor: Color,
    private val showHours: Boolean = true,
    private val showMinutes: Boolean = true,
    private val showSeconds: Boolean = true
) {
    companion object {
        const val msInHours = 3600000
        const val msInMinutes = 60000
        const val msInSeconds = 1000
        const val leadingZeroFormat = "%02d"
        const val timerFinished = "00:00:00"
    }

    open val currentTime: MutableState<AnnotatedString> = mutableStateOf(AnnotatedString(""))

    /**
     * Splits timeLeft by successive subtraction. For example, 3,725,000 ms gives 1 hour, the
     * 125,000 ms left give 2 minutes, and the final 5,000 ms give 5 seconds, shown as prefix
     * 01:02:05. Hours are not wrapped at 24, and leftover milliseconds under a second are dropped.
     */
    open fun updateTimeText(timeLeft: Long) {
        val hours = timeLeft / msInHours
        val minutes = (timeLeft - (hours * msInHours)) / msInMinutes
        val seconds = (timeLeft - (hours * msInHours) - (minutes * msInMinutes)) / msInSeconds
        val str = buildAnnotatedString {
            withStyle(style = SpanStyle(color = textColor)) {
                append("$prefix ")
                if (showHours) {
                    append("${String.format(leadingZeroFormat, hours)}:")
                }
                if (showMinutes) {
                    append("${String.format(leadingZeroFormat, minutes)}:")
                }
                if (showSeconds) {
                    append(String.format(leadingZeroFormat, seconds))
                }
            }
        }
        currentTime.value = str
    }

    open fun showFinishedText() {
        val str = buildAnnotatedString {
            withStyle(style = SpanStyle(color = textColor)) {
                append("$prefix $timerFinished")
            }
        }
        currentTime.value = str
    }
}
