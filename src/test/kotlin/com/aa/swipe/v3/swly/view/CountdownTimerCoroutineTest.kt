package com.aa.swipe.v3.swly.view

import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The likes-reset countdown of the likes screen: ticks the clock until the target, then finishes once. */
class CountdownTimerCoroutineTest {

    @Test
    fun finishesOnceWhenTheTargetIsReached() = runBlocking {
        val now = mutableLongStateOf(0L)
        var finished = 0
        val target = System.currentTimeMillis() + 1_200L
        countdownTimerCoroutine(target, { finished++ }, now)
        assertEquals(1, finished)
        assertTrue(now.value >= target)

        // A target already past finishes on the first pass.
        countdownTimerCoroutine(0L, { finished++ }, now)
        assertEquals(2, finished)
    }
}
