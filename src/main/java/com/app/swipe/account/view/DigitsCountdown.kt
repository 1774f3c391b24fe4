/*
 * Shows a countdown as digit text that drops by one second each second, and calls onTimeUp when it
 * reaches zero. The remaining time is composable state keyed on timeLeft. A LaunchedEffect with
 * the same key decrements it, and formatDigits turns each value into the text shown.
 */
package com.app.swipe.account.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Counts down from [timeLeft] (ms) once a second, showing "MM:SS" under an hour and "HH:MM:SS"
 * from an hour up; calls [onTimeUp] when it reaches zero.
 */
@Composable
fun DigitsCountdown(
    timeLeft: Long,
    style: TextStyle,
    modifier: Modifier = Modifier,
    onTimeUp: () -> Unit = {},
) {
    // This state is keyed on timeLeft, so a new start value from the caller restarts the count
    // instead of keeping the old remainder.
    var remaining by remember(timeLeft) { mutableLongStateOf(timeLeft) }

    LaunchedEffect(timeLeft) {
        while (remaining > 0) {
            delay(1000)
            // The value is clamped at zero, so a start of 2500 ms goes to 1500, then 500, then 0
            // rather than -500, and the loop ends.
            remaining = (remaining - 1000).coerceAtLeast(0)
        }
        // When timeLeft is zero or negative, the loop body never runs and this call fires at once.
        onTimeUp()
    }

    Text(
        text = formatDigits(remaining),
        modifier = modifier,
        maxLines = 1,
        style = style,
    )
}

private fun formatDigits(millis: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    // For example, 3723000 ms is 1 h 2 min 3 s and shows as 01:02:03, while 83000 ms shows as
    // 01:23.
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}
