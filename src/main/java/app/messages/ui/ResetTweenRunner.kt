/*
 * Suspends until the Animatable reaches 0 through a 250 ms tween with default easing, and starting
 * it cancels any animation already running.
 */
package app.messages.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class ResetTweenRunner(
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 250)
        )
    }
}
