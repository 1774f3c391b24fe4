package com.aa.swipe.v3.swly.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Updates the current time once a second until the target time is reached
suspend fun CoroutineScope.countdownTimerCoroutine(
    targetMillis: Long,
    onCountdownTimerFinished: () -> Unit,
    currentMillis: MutableState<Long>,
) {
    // Stops on cancellation or once the target is reached; the callback fires at most once, on the
    // first pass if the target is already past.
    while (isActive) {
        currentMillis.value = System.currentTimeMillis()
        val millis = maxOf(targetMillis - currentMillis.value, 0L)
        if (millis <= 0) {
            onCountdownTimerFinished()
            break
        }
        // One-second ticks, so finishing can lag the target by up to a second.
        delay(1_000L)
    }
}
