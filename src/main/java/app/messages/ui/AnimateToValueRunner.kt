package app.messages.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnimateToValueRunner(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val value: Float
) {
    suspend fun run() {
        // Animates to value with the default spring, cancelling any running animation.
        animatable.animateTo(value)
    }
}
