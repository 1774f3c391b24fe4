/*
 * Animates a swipe card and the card behind it. Dragging shifts the card by each displacement and
 * fades in the behind card and the yes/no overlay. On release the card either settles back to x =
 * 0 or flies off screen. Decisions, super-likes and rewinds have their own animations. Fly-offs
 * all go through startDecisionAnimation, which sets isAnimating before it starts and clears it at
 * the end, just before calling onAnimationComplete. The settle and rewind paths never call
 * onAnimationComplete.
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
import com.aa.swipe.swipe.SwipeHelper
import com.aa.swipe.swipe.motion.MotionInfo
import com.aa.swipe.R

import app.core.common.util.ScreenUtils

/**
 * Default implementation of a [CardAnimation]
 */
class DefaultCardAnimation : CardAnimation() {

    override fun animateDecision(cardViews: CardViews, decision: Decision, onAnimationComplete: (Decision) -> Unit) {
        // A decision that did not come from a gesture uses the fixed mAnimationDuration, not a
        // duration derived from the motion.
        startDecisionAnimation(cardViews, decision, mAnimationDuration, onAnimationComplete)
    }

    override fun animateRelease(motionInfo: MotionInfo, cardViews: CardViews, onAnimationComplete: (Decision) -> Unit) {
        // Settle only when nothing is animating and the gesture was not a swipe; otherwise fly out
        // toward motionState.decision, timed by getDuration from displacement and velocity.
        if (!motionState.isAnimating && !motionInfo.isSwipe) {
            /*
            Build a settle animation
             */
            val settleAnimator = AnimatorSet()
            //any interpolator can be used here
            settleAnimator.interpolator = AccelerateDecelerateInterpolator()
            settleAnimator.duration = mAnimationDuration.toLong()

            val settleObjectAnimator = ObjectAnimator.ofFloat(cardViews.card, "x",
                cardViews.card.x, 0f)
            //Moving the card animation
            val gBuilder = settleAnimator.play(settleObjectAnimator)

            // The side the card rests on picks the overlay: x > 0 uses overlay_yes, while x = 0 or
            // less uses overlay_no.
            var overlayView: View? = cardViews.card.findViewById(if (cardViews.card.x > 0) R.id.overlay_yes else R.id.overlay_no)

            if (overlayView != null)
                gBuilder.with(ObjectAnimator.ofFloat(overlayView, "alpha", overlayView.alpha, 0f))

            // Fading the behind card back to 0 undoes the fade-in that animateDrag applied.
            if (cardViews.behindCard != null)
                gBuilder.with(ObjectAnimator.ofFloat(cardViews.behindCard!!, "alpha", cardViews.behindCard!!.alpha, 0f))
            // No listener is attached, so a settle never reports a decision.
            settleAnimator.start()
        } else
            startDecisionAnimation(cardViews, motionState.decision, getDuration(motionInfo.horizontalDisplacement, motionInfo.velocityInfo), onAnimationComplete)

    }

    override fun animateRewind(cardViews: CardViews, decision: Decision, onAnimationComplete: (Decision) -> Unit) {
        val primary = cardViews.card
        val secondary = cardViews.behindCard
        // The non-null cast requires the rewind container to exist in the card and be a
        // ConstraintLayout.
        val rewindTextContainer = cardViews.card.findViewById<View>(R.id.rewind_image_and_text_container) as ConstraintLayout
        val rewindAnim = AnimationUtils.loadAnimation(primary.context, R.anim.rewind)
        rewindAnim.interpolator = OvershootInterpolator(1.1f)
        primary.startAnimation(rewindAnim)

        // When the rewind starts, the behind card fades out and the rewind text is shown. After
        // that fade, the text fades over 600 ms and is then hidden. With no behind card, the text
        // is never shown.
        rewindAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (secondary != null) {
                    val fadeAnimation = AnimationUtils.loadAnimation(primary.context, R.anim.fade_out)
                    secondary.startAnimation(fadeAnimation)
                    rewindTextContainer.visibility = View.VISIBLE
                    fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // A view Animation changes only drawing, not the alpha property, so
                            // alpha is pinned to 0 to keep the card hidden after fade_out ends.
                            secondary.alpha = 0F
                            val alphaAnimation = AlphaAnimation(1.0f, 0f)
                            rewindTextContainer.startAnimation(alphaAnimation)
                            alphaAnimation.duration = 600
                            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {

                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    // GONE keeps the text hidden once the AlphaAnimation ends and
                                    // stops applying its transform.
                                    rewindTextContainer.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            })

                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                    })
                }
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    override fun animateSuperLike(cardViews: CardViews, onAnimationComplete: (Decision) -> Unit) {
        // The overlay must exist, because its alpha is read directly below.
        val overlay = cardViews.card.findViewById<View>(R.id.overlay_super)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()

        // The overlay shrinks from 1.6x to normal size while fading in to full alpha. No duration
        // is set, so each animator keeps its own.
        val animX = ObjectAnimator.ofFloat(overlay, "scaleX", 1.6f, 1.0f)
        val animY = ObjectAnimator.ofFloat(overlay, "scaleY", 1.6f, 1.0f)
        val fade = ObjectAnimator.ofFloat(overlay, "alpha", overlay.alpha, 1f)

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // After the stamp, the card flies right through the shared path over 400 ms,
                // speeding up as it goes.
                startDecisionAnimation(cardViews, Decision.SUPER, 400, onAnimationComplete, AccelerateInterpolator())
            }
        })

        animatorSet.play(fade).with(animX).with(animY)
        animatorSet.start()
    }

    override fun animateDrag(motionInfo: MotionInfo, cardViews: CardViews) {

        val card = cardViews.card
        // horizontalDisplacement is a delta added to the current x, not an absolute position.
        card.x = card.x + motionInfo.horizontalDisplacement

        val width = ScreenUtils.getScreenWidth(card.context)
        // With a width of 1080 and x = -540, the behind card's alpha becomes 0.5; either direction
        // counts.
        val rotationMaxInfoX = Math.abs(card.x) / width
        cardViews.behindCard?.alpha = rotationMaxInfoX
        val offset = SwipeHelper.calculateOffset(cardViews.card, width)
        // Storing the offset is what makes currentProgress below reflect this drag.
        motionState.updateOffset(offset)

        val swipeProgress = motionState.currentProgress()
        // With factor 1, AccelerateInterpolator returns progress squared, so a progress of 0.5
        // gives alpha 0.25 and the overlay strengthens late in the swipe.
        val alphaInterpolation = AccelerateInterpolator(1.0f).getInterpolation(swipeProgress)

        val overlay = card.findViewById<View>(if (card.x > 0) R.id.overlay_yes else R.id.overlay_no)
        overlay?.alpha = alphaInterpolation

    }

    /**
     * This is the shared fly-off path used for decisions, release swipes and super-likes.
     */
    private fun startDecisionAnimation(cardViews: CardViews, decision: Decision, decisionAnimationDuration: Int,
                                       onAnimationComplete: (Decision) -> Unit,
                                       interpolator: Interpolator = LinearInterpolator()) {
        // A second call while a fly-off runs is dropped, and its onAnimationComplete is never
        // invoked.
        if (isAnimating)
            //If there is a decision animation running, we return straight away
            return

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = interpolator

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // The flag is cleared before the callback, so the callback may start another
                // decision animation.
                isAnimating = false
                onAnimationComplete(decision)
            }
        })
        animatorSet.duration = decisionAnimationDuration.toLong()
        //Right (positive) vs left (negative)
        val direction = if (decision == Decision.YES || decision == Decision.SUPER) 1 else -1
        //Distance to be used to go beyond the screen size
        val distance = ScreenUtils.getScreenWidth(cardViews.card.context) + 200
        //Animating the card out of the screen
        val xAnimator = ObjectAnimator.ofFloat(cardViews.card, "x", cardViews.card.x, (direction * distance).toFloat())
        val gBuilder = animatorSet.play(xAnimator)
        //Animating overlay
        if (decision == Decision.YES || decision == Decision.NO) {
            val overlayView = cardViews.card.findViewById<View>(if (decision == Decision.YES) R.id.overlay_yes else R.id.overlay_no)
            if (overlayView != null)
                gBuilder.with(ObjectAnimator.ofFloat(overlayView, "alpha", overlayView.alpha, 1f))
        }

        // The behind card fades to full alpha and becomes the visible next card.
        if (cardViews.behindCard != null)
            gBuilder.with(ObjectAnimator.ofFloat(cardViews.behindCard!!, "alpha", cardViews.behindCard!!.alpha, 1f))

        // The flag is set before start so that re-entrant calls are blocked for the whole run.
        isAnimating = true
        animatorSet.start()
    }

}
