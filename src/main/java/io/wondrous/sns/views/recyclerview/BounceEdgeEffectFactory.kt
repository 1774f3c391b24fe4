/*
 * Builds RecyclerView edge effects that move the whole list instead of drawing a glow. Pulls shift
 * its translation in proportion to the drag, and a release or fling starts a spring that returns
 * the translation to zero. Pulls also cancel any running spring.
 */
package io.wondrous.sns.views.recyclerview

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

class BounceEdgeEffectFactory(
    val overscrollMagnitude: Float = 0.2f,
    val flingMagnitude: Float = 0.5f,
    val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(recyclerView.context) {
            /**
             * Stays null until a fling or release starts an animation, and is replaced each time a
             * new one starts.
             */
            private var spring: SpringAnimation? = null

            private fun createSpring(): SpringAnimation =
                SpringAnimation(
                    recyclerView,
                    when (orientation) {
                        RecyclerView.VERTICAL -> DynamicAnimation.TRANSLATION_Y
                        else -> DynamicAnimation.TRANSLATION_X
                    }
                )
                    .setSpring(
                        SpringForce()
                            .setFinalPosition(0f)
                            .setDampingRatio(0.5f)
                            .setStiffness(200f)
                    )

            private fun translateEdge(deltaDistance: Float) {
                when (orientation) {
                    RecyclerView.VERTICAL -> recyclerView.translationY += computeScaledDistance(deltaDistance)
                    else -> recyclerView.translationX += computeScaledDistance(deltaDistance)
                }
                // Cancelling after the move keeps a running spring from fighting the finger's
                // drag.
                spring?.cancel()
            }

            private fun getDirection() =
                when (orientation) {
                    // Bottom and right edges push the list the opposite way, up or left, so the
                    // sign is -1; every other direction gives 1.
                    RecyclerView.VERTICAL -> if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
                    else -> if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1
                }

            private fun computeScaledDistance(deltaDistance: Float) =
                when (orientation) {
                    // For example, height 1000, delta 0.1 and magnitude 0.2 at the top edge give a
                    // shift of 20 pixels; at the bottom edge it is -20.
                    RecyclerView.VERTICAL -> getDirection() * recyclerView.height * deltaDistance
                    else -> getDirection() * recyclerView.width * deltaDistance
                } * overscrollMagnitude

            /**
             * Reports finished when no spring exists or it has stopped.
             */
            override fun isFinished() = spring == null || spring?.isRunning == false

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)

                // This value is used as a start velocity, not a position; velocity 3000 at the top
                // edge gives 1500.
                val finalPos = getDirection() * velocity * flingMagnitude

                spring?.cancel()
                // The spring starts from the current translation and settles at zero.
                spring = createSpring().setStartVelocity(finalPos).also(SpringAnimation::start)
            }

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                translateEdge(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                translateEdge(deltaDistance)
            }

            override fun onRelease() {
                super.onRelease()

                // A spring starts only if the list was actually shifted, which avoids starting an
                // animation with nothing to move.
                if (when (orientation) {
                        RecyclerView.VERTICAL -> recyclerView.translationY
                        else -> recyclerView.translationX
                    } != 0f
                ) {
                    spring = createSpring()
                        .also(SpringAnimation::start)
                }
            }

            /**
             * Returning false draws no glow and requests no further frames.
             */
            override fun draw(canvas: Canvas?) = false
        }
    }
}
