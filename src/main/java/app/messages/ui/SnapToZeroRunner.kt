/*
 * Sets the Animatable to 0 at once without animating, and stops any animation in progress.
 */
package app.messages.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class SnapToZeroRunner(
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        animatable.snapTo(0f)
    }
}
