/*
 * Suspends until the given Animatable springs to 0f.
 */
package app.photogrid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** Đưa giá trị về 0 bằng spring. */
suspend fun SpringFadeLambda(animatable: Animatable<Float, AnimationVector1D>) {
    // Damping ratio 0.9 is just under critical, so overshoot stays small; stiffness 400f sets
    // medium speed.
    val animation: SpringSpec<Float> = spring(0.9f, 400f)
    animatable.animateTo(targetValue = 0f, animationSpec = animation)
}
