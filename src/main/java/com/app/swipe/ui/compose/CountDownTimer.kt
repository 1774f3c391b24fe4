/*
 * Runs a one-second countdown in a coroutine tied to the composition, reporting the remaining
 * milliseconds through onTick and calling onFinish once the value drops below zero.
 */
package com.app.swipe.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.countdown.CountdownTimer
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Date

@Composable
fun CountDownTimer(
    endDate: CountdownTimer? = null,
    timeRemainingInMilli: Long? = null,
    onFinish: (() -> Unit)? = null,
    onTick: (Long) -> Unit
) {
    LaunchedEffect(endDate, timeRemainingInMilli, onFinish, onTick) {
        // An end date takes precedence over timeRemainingInMilli, and with neither the effect
        // stops at once; for example, 2500 ms ticks 2500, 1500 and 500, then reaches -500 and
        // calls onFinish.
        var timeRemaining = endDate?.endDate?.time?.minus(Date().time) ?: timeRemainingInMilli ?: return@LaunchedEffect

        while (isActive) {
            if (timeRemaining < 0) {
                onFinish?.invoke()
                break
            }

            onTick.invoke(timeRemaining)
            delay(1000L)
            timeRemaining -= 1000L
        }
    }
}
