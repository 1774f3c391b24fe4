/*
 * Drives AnimateToValueRunner with a hand-written MonotonicFrameClock placed in the coroutine
 * context. The animation runs to completion inside runBlocking without a real display.
 */
package app.messages.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnimateToValueRunnerTest {

    @Test
    fun runAnimatesOverFramesToTheValue() = runBlocking {
        var frames = 0
        // Hands out 16 ms frames at once and counts them.
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(frames++ * 16_000_000L)
        }
        val animatable = Animatable(0f)

        // Animatable finds the frame clock in the context, and run returns once the target is
        // reached.
        withContext(clock) { AnimateToValueRunner(animatable, 100f).run() }

        assertEquals(100f, animatable.value, 0f)
        // Getting more than one frame shows that the value was animated, not snapped straight to
        // the target.
        assertTrue(frames > 1)
    }
}
