/*
 * Animates a swipe card and an optional secondary view through these motions: following the
 * finger, snapping back, flying off for a decision, a super icon pop before exiting, and a rewind.
 * updateMotion adds each move delta to the card's translation, tilts the card and fades the
 * overlays. It also feeds a signed swipe fraction into the inherited decisionState, which
 * animateMotionEnd reads to choose between animateDecisionExit and animateReset. Exits share the
 * inherited animationInProgress flag, so an exit requested while another runs is dropped. A
 * finished exit calls the callback and replaces decisionState with a fresh one. The secondary
 * view's alpha rises as the card leaves and returns to zero on reset.
 */
package com.aa.swipe.swipe.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.swipe.Decision
import com.aa.swipe.swipe.DecisionState
import com.aa.swipe.swipe.SwipeHelper
import com.aa.swipe.swipe.motion.MotionInfo
import com.aa.swipe.ui.ScreenUtils
import com.aa.swipe.R

class ArcCardAnimation : CardAnimation() {
    override fun animateSuper(cardViews: CardViews, onAnimationComplete: (Decision) -> Unit) {
        val superOverlayContainer = cardViews.primaryView.findViewById<View>(R.id.overlay_super)
        // When the card has no super overlay, neither the pop nor the exit runs and
        // onAnimationComplete is not invoked.
        if (superOverlayContainer == null) {
            // No super icon on this ArcCard, just skip this animation
            return
        }
        val animatorSet = AnimatorSet()
        animatorSet.setInterpolator(LinearInterpolator())
        // The icon starts at 1.6x and shrinks to normal size while fading from its current alpha
        // to opaque; no duration is set on this set, so each animator keeps its own default.
        val iconPopOut = ObjectAnimator.ofFloat(superOverlayContainer, "scaleX", 1.6f, 1.0f)
        val iconPopOutY = ObjectAnimator.ofFloat(superOverlayContainer, "scaleY", 1.6f, 1.0f)
        val iconFadeIn = ObjectAnimator.ofFloat(
            superOverlayContainer,
            "alpha",
            superOverlayContainer.alpha,
            1.0f
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The exit starts only after the pop ends, over 400 ms with an accelerating curve
                // so the card speeds up as it leaves.
                animateDecisionExit(
                    cardViews,
                    Decision.SUPER,
                    400,
                    onAnimationComplete,
                    AccelerateInterpolator()
                )
            }
        })
        animatorSet.play(iconFadeIn).with(iconPopOut).with(iconPopOutY)
        animatorSet.start()
    }

    override fun animateDecision(
        cardViews: CardViews,
        decision: Decision,
        onAnimationComplete: (Decision) -> Unit
    ) {
        // Uses the base duration from CardAnimation (250 ms) with the default linear interpolator.
        animateDecisionExit(cardViews, decision, duration, onAnimationComplete)
    }

    override fun animateReset(cardViews: CardViews) {
        // TODO - Is overlay right while it's animating to the middle?
        val primaryView = cardViews.primaryView
        val animatorSet = AnimatorSet()
        animatorSet.setInterpolator(AccelerateDecelerateInterpolator())
        animatorSet.setDuration(duration.toLong())
        // Translation and rotation all animate back to zero, undoing what updateMotion
        // accumulated.
        val translateX = ObjectAnimator.ofFloat(primaryView, "translationX", primaryView.translationX, 0f)
        val translateY = ObjectAnimator.ofFloat(primaryView, "translationY", primaryView.translationY, 0f)
        val rotation = ObjectAnimator.ofFloat(primaryView, "rotation", primaryView.rotation, 0f)
        // The builder is kept so the overlay fade below joins this same start time.
        val primaryViewAnimatorSet = animatorSet.play(translateX).with(translateY).with(rotation)
        // The side is read from x (left position), not translation; x exactly 0 picks the no
        // overlay.
        val overlayContent = if (primaryView.x > 0) {
            primaryView.findViewById<View>(R.id.overlay_yes)
        } else {
            primaryView.findViewById<View>(R.id.overlay_no)
        }
        if (overlayContent != null) {
            val overlayAlphaAnimator = ObjectAnimator.ofFloat(
                overlayContent,
                "alpha",
                overlayContent.alpha,
                0f
            )
            primaryViewAnimatorSet.with(overlayAlphaAnimator)
        }
        val secondaryView = cardViews.secondaryView
        if (secondaryView != null) {
            val blockOverlayAlphaAnimator = ObjectAnimator.ofFloat(secondaryView, "alpha", secondaryView.alpha, 0f)
            // Playing translateX again gives a new builder on the same animator, so the secondary
            // view fades out together with the card.
            animatorSet.play(translateX).with(blockOverlayAlphaAnimator)
        }
        animatorSet.start()
    }

    override fun animateRewind(
        cardViews: CardViews,
        decision: Decision,
        onAnimationComplete: (Decision) -> Unit
    ) {
        val primaryView = cardViews.primaryView
        val blockingImageContainer = cardViews.primaryView.findViewById<View>(R.id.rewind_image_and_text_container) as ConstraintLayout
        val secondaryView = cardViews.secondaryView
        // An overshoot tension of 1.1 lets the card pass its resting place slightly before
        // settling.
        val rewindAnimation = AnimationUtils.loadAnimation(primaryView.context, R.anim.rewind)
        val rewindInterpolator = OvershootInterpolator(1.1f)
        rewindAnimation.setInterpolator(rewindInterpolator)
        primaryView.startAnimation(rewindAnimation)

        rewindAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // With a secondary view, it is faded out while the rewind container is shown at
                // the same moment.
                if (secondaryView != null) {
                    val blocking_exit = AnimationUtils.loadAnimation(primaryView.context, R.anim.fade_out)
                    secondaryView.startAnimation(blocking_exit)
                    blockingImageContainer.visibility = View.VISIBLE
                    blocking_exit.setAnimationListener(object: Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {}

                        override fun onAnimationEnd(p0: Animation?) {
                            // A view animation does not change the alpha property, so without this
                            // the secondary view would reappear at its old alpha when the fade
                            // ends.
                            secondaryView.alpha = 0.0f

                            val fade_out = AlphaAnimation(
                                1.0f,
                                0.0f
                            )
                            blockingImageContainer.startAnimation(fade_out)
                            fade_out.duration = 400
                            fade_out.setAnimationListener(object: Animation.AnimationListener {
                                override fun onAnimationStart(p0: Animation?) {}

                                override fun onAnimationEnd(p0: Animation?) {
                                    // AlphaAnimation only affects drawing, so the container is set
                                    // GONE to keep it hidden after the fade.
                                    blockingImageContainer.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(p0: Animation?) {}

                            })
                        }

                        override fun onAnimationRepeat(p0: Animation?) {}
                    })
                }
                else {
                    // Without a secondary view the container stays visible for the whole rewind
                    // and fades only in onAnimationEnd below.
                    blockingImageContainer.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Only the no-secondary case fades the container here; the other case already
                // faded it after the secondary view's fade.
                if (secondaryView == null) {
                    val fade_out = AlphaAnimation(
                        1.0f,
                        0.0f
                    )
                    blockingImageContainer.startAnimation(fade_out)
                    fade_out.duration = 400
                    fade_out.setAnimationListener(object: Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {}

                        override fun onAnimationEnd(p0: Animation?) {
                            blockingImageContainer.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(p0: Animation?) {}

                    })
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
    }

    override fun animateMotionEnd(
        motionInfo: MotionInfo,
        cardViews: CardViews,
        onAnimationComplete: (Decision) -> Unit,
    ) {
        // Check to see if the user selected a decision
        if (decisionState.isPastThreshold || motionInfo.escaped) {
            // User picked a winner, let's animate
            val duration = computeDuration(motionInfo.x, motionInfo.velocity)
            // Duration comes from distance over speed, times four, clamped to 100..250 ms: x 300
            // at 6000 px/s gives 50, times 4 is 200; a zero velocity gives 250.
            animateDecisionExit(cardViews, decisionState.currentDecision, duration, onAnimationComplete)
        } else {
            // Not past threshold, we'll reset the card
            animateReset(cardViews)
        }
    }

    override fun updateMotion(
        motionInfo: MotionInfo,
        cardViews: CardViews,
    ) {
        val primaryView = cardViews.primaryView
        // Move info carries deltas since the last event, so they are added to the current
        // translation.
        primaryView.translationX = primaryView.translationX + motionInfo.x
        primaryView.translationY = primaryView.translationY + motionInfo.y
        val screenWidth = ScreenUtils.getScreenWidth(primaryView.context)
        // Compute overlay fraction for block overlay
        val totalDelta = Math.hypot(
            primaryView.translationX.toDouble(),
            primaryView.translationY.toDouble(),
        )
        // For example, translation (300, 400) gives 500, and on a 1000 px screen that is 0.5; the
        // value is not capped at 1 here.
        val alphaFraction: Double = totalDelta / screenWidth
        // Scale = +1 if starting on top of the card, and -1 if starting at the bottom.
        val switch = motionInfo.initialY > primaryView.height / 2
        // Grabbing below the card's middle flips the tilt, so the card turns around the finger.
        val sign: Int = if (switch) -1 else 1
        // At x = 500 on a 1000 px screen, a top grab tilts 10 degrees and a bottom grab tilts -10
        // degrees.
        primaryView.rotation = sign * 20 * (primaryView.x / screenWidth)
        cardViews.secondaryView?.let {
            it.alpha = alphaFraction.toFloat()
        }

        // Paint content if past threshold
        val swipeFraction = SwipeHelper.getSignedSwipeFraction(
            cardViews.primaryView,
            screenWidth.toFloat(),
        )
        decisionState.setDecisionIntensity(swipeFraction)
        val intensityRatio = decisionState.intensityRatio
        // A factor of 1.0 squares the input, so intensity 0.5 gives alpha 0.25, keeping the
        // overlay faint near the center.
        val contentFadeInResult = AccelerateInterpolator(1.0f).getInterpolation(intensityRatio)
        // Only the overlay on the current side is updated, so the other keeps its last alpha after
        // the card crosses the center.
        val overlayContent = if (primaryView.x > 0) {
            primaryView.findViewById<View>(R.id.overlay_yes)
        } else {
            primaryView.findViewById<View>(R.id.overlay_no)
        }
        if (overlayContent != null) {
            overlayContent.alpha = contentFadeInResult
        }
    }

    private fun animateDecisionExit(
        cardViews: CardViews,
        decision: Decision,
        duration: Int,
        onAnimationComplete: (Decision) -> Unit,
        interpolator: Interpolator = LinearInterpolator(),
    ) {
        // Also blocks animateSuper's exit and animateMotionEnd's exit while one is running.
        if (animationInProgress) {
            // If animation is in progress, ignore
            return
        }
        // TODO: Also need to set overlay elements to 0.0f alpha
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = interpolator
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // The flag is cleared before the callback, so the callback may start a new exit.
                animationInProgress = false
                onAnimationComplete(decision)
                // TODO - Need to reset this card's overlays
                decisionState = DecisionState()
            }
        })
        animatorSet.duration = duration.toLong()
        // YES and SUPER leave to the right; every other decision leaves to the left.
        val sign = if (decision == Decision.YES || decision == Decision.SUPER) 1 else -1
        val screenWidth = ScreenUtils.getScreenWidth(cardViews.primaryView.context)
        // Extra 200 so that positionX is completely off screen.
        val positionX = sign * (screenWidth + 200)
        val primaryViewAnimator = ObjectAnimator.ofFloat(
            cardViews.primaryView,
            "x",
            cardViews.primaryView.x,
            positionX.toFloat(),
        )
        val animatorSetForPrimaryView = animatorSet.play(primaryViewAnimator)

        // Fade in the 'yes' or 'no' overlay for those decisions
        if (decision == Decision.YES || decision == Decision.NO) {
            val overlayContent = if (decision == Decision.YES) {
                cardViews.primaryView.findViewById<View>(R.id.overlay_yes)
            } else {
                cardViews.primaryView.findViewById<View>(R.id.overlay_no)
            }
            if (overlayContent != null) {
                val overlayContentFadeIn = ObjectAnimator.ofFloat(
                    overlayContent,
                    "alpha",
                    overlayContent.alpha,
                    1.0f,
                )
                animatorSetForPrimaryView.with(overlayContentFadeIn)
            }
        }

        cardViews.secondaryView?.let {
            val overlayFadeIn = ObjectAnimator.ofFloat(
                it,
                "alpha",
                it.alpha,
                1.0f,
            )
            // The secondary view fades to opaque alongside the exit, anchored on the same card
            // animator.
            animatorSet.play(primaryViewAnimator).with(overlayFadeIn)
        }
        // Set only after all setup, just before start, so the guard above sees it for later calls.
        animationInProgress = true
        animatorSet.start()
    }
}
