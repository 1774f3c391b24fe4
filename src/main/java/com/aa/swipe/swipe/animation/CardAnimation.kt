package com.aa.swipe.swipe.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.aa.swipe.swipe.Decision
import com.aa.swipe.swipe.DecisionState
import com.aa.swipe.swipe.motion.MotionInfo
import com.aa.swipe.ui.ScreenUtils
import com.aa.swipe.R
import kotlin.math.abs

/**
 * Shared base for swipe animations. It holds the durations, the in-progress flag and the decision
 * state of the current swipe.
 */
abstract class CardAnimation {
    // TODO: The duration for the animations still needs to be tuned. Currently
    // setting it to 250ms for basic animations.

    private val DURATION = 250
    val duration get() = DURATION
    private val MIN_DURATION = 100
    /**
     * Set while an exit runs and cleared when it ends.
     */
    var animationInProgress = false

    /**
     * Replaced after every exit, so one swipe's state never carries into the next.
     */
    var decisionState: DecisionState = DecisionState()

    abstract fun animateDecision(cardViews: CardViews, decision: Decision, onAnimationComplete: (Decision) -> Unit)

    abstract fun animateMotionEnd(
        motionInfo: MotionInfo,
        cardViews: CardViews,
        onAnimationComplete: (Decision) -> Unit,
    )

    abstract fun animateRewind(cardViews: CardViews, decision: Decision, onAnimationComplete: (Decision) -> Unit)

    abstract fun animateReset(cardViews: CardViews)

    abstract fun updateMotion(
        motionInfo: MotionInfo,
        cardViews: CardViews,
    )

    abstract fun animateSuper(cardViews: CardViews, onAnimationComplete: (Decision) -> Unit)

    /**
     * Drops the card from y = 0 to the screen height while the secondary view fades in. The
     * callback always receives true, and animationInProgress is not checked.
     */
    fun animateBlock(cardViews: CardViews, onAnimationComplete: (Boolean) -> Unit) {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                onAnimationComplete(true)
            }
        })
        animatorSet.duration = DURATION.toLong()
        val primaryYAnimator = ObjectAnimator.ofFloat(
            cardViews.primaryView,
            "y",
            0F,
            ScreenUtils.getScreenHeight(cardViews.primaryView.context).toFloat()
        )
        animatorSet.play(primaryYAnimator)
        cardViews.secondaryView?.let {
            val overlayAlphaAnimator = ObjectAnimator.ofFloat(it, "alpha", it.alpha, 1.0f)
            animatorSet.play(primaryYAnimator).with(overlayAlphaAnimator)
        }
        animatorSet.start()
    }

    /**
     * For example, 300 px at 3000 px/s gives 100 ms, times 4 is 400, clamped to 250. 50 px at 5000
     * px/s gives 40, raised to 100.
     */
    fun computeDuration(positionX: Float, velocity: Int): Int {
        // Swipe speed is measured in pixels/second while the translation provides
        // distance left to travel in pixels.
        var duration = DURATION
        // Zero velocity keeps the base duration and avoids dividing by zero.
        if (abs(velocity) > 0) {
            // Both values are taken as absolute, so swipe direction does not matter.
            duration = Math.round(1000 * Math.abs(positionX / Math.abs(velocity)))
            // Make the animation execute more slowly.
            // TODO - What's the right multiple? ... or should we just hardcode the duration
            duration *= 4
        }
        return if (duration > DURATION) {
            // Normalize the duration to a reasonable animation duration
            DURATION
        } else if (duration < MIN_DURATION) {
            MIN_DURATION
        } else {
            duration
        }
    }

    //** Utility methods to reset alpha values and other android view attributes.

    fun resetOverlays(view: View) {
        // Undoes the drag tilt; translation is left as it is.
        view.rotation = 0F
        val yesOverlay = view.findViewById<View>(R.id.overlay_yes)
        if (yesOverlay != null) {
            yesOverlay.alpha = 0.0f
        }
        val noOverlay = view.findViewById<View>(R.id.overlay_no)
        if (noOverlay != null) {
            noOverlay.alpha = 0.0f
        }
        val superOverlay = view.findViewById<View>(R.id.overlay_super)
        if (superOverlay != null) {
            superOverlay.alpha = 0.0f
        }
    }
}
