/*
 * Animates one countdown label through three chained stages: a scale-up with fade-in, a short
 * slide to a translationY of 5dp, then an accelerating rise with fade-out and shrink. show starts
 * the first stage. Each stage's end listener builds and starts the next stage only while running
 * is true, and the last stage reports to TimerListener. cancelAnimations clears running before
 * cancelling, so end callbacks fired by the cancellation do not advance the chain. Every stage
 * writes alpha, scale or translationY directly on the same view.
 */
package io.wondrous.sns.views.timer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import com.meetme.util.android.DisplayUtils

class CountdownTimerHelper(
        val view: TextView,
        private val text: String,
        private val startTranslationY: Float,
        private val endTranslationY: Float,
        private val timerListener: TimerListener) {

    /**
     * These references let cancelAnimations cancel whichever stage is in flight; each stays null
     * until its stage has been created.
     */
    private var showSet: AnimatorSet? = null
    private var translateUpSet: AnimatorSet? = null
    private var slideAnimator: ValueAnimator? = null
    /**
     * Gates every stage transition and the final listener call; show sets it to true and
     * cancelAnimations sets it to false.
     */
    private var running = false

    /**
     * Called once the final rise finishes without being cancelled, so the owner can discard the
     * view.
     */
    interface TimerListener {

        fun onAnimationEnd(timer: CountdownTimerHelper)
    }

    private fun createFadeInAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation -> view.alpha = animation.animatedValue as Float }
        }
    }

    private fun createFadeOutAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation -> view.alpha = animation.animatedValue as Float }
        }
    }

    /**
     * Starts the first stage after delay milliseconds. The text is assigned at once, but the view
     * is made transparent and visible only when the set starts, so it fades in from 0 instead of
     * showing at its old alpha.
     */
    fun show(delay: Long) {
        view.text = text

        showSet = AnimatorSet().apply {
            playTogether(createScaleUpAnimator(), createFadeInAnimator())
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationEnd(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationCancel(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationStart(animator: Animator) {
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (running) {
                        // Creating the slide animator also starts it; the reference is stored so
                        // cancelAnimations can stop it.
                        slideAnimator = createSlideAnimator()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationStart(animator: Animator) {
                    // NO-OP
                }
            })
            startDelay = delay
            duration = 800L
            start()
        }
        // The end listeners that read this flag fire only after the delayed 800 ms set finishes,
        // and by then the flag is already true.
        running = true
    }

    fun cancelAnimations() {
        // Cleared before cancelling because Animator.cancel also delivers onAnimationEnd; with
        // running still true, those callbacks would start the next stage or notify the listener.
        running = false
        translateUpSet?.cancel()
        showSet?.cancel()
        slideAnimator?.cancel()
    }

    private fun playTranslateUpAnimation() {
        translateUpSet = AnimatorSet().apply {
            duration = 800L
            // The set's 800 ms duration and accelerate interpolator apply to all three children;
            // the scale-down also waits 20 ms, so it ends 20 ms after the rise and the fade.
            playTogether(createTranslateUpAnimator(), createFadeOutAnimator(), createScaleDownAnimator())
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (running) {
                        timerListener.onAnimationEnd(this@CountdownTimerHelper)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationStart(animator: Animator) {
                    // NO-OP
                }
            })
            start()
        }
    }

    private fun createScaleUpAnimator(): ValueAnimator {
        // Grows from 30% to full size while the fade-in runs alongside it.
        return ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                with(view) {
                    scaleX = scale
                    scaleY = scale
                }
            }
        }
    }

    private fun createScaleDownAnimator(): ValueAnimator {
        // Built with no target object, so it changes scale only through the update listener below,
        // shrinking from 1 to 0.2.
        return ObjectAnimator.ofFloat(1f, 0.2f).apply {
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                with(view) {
                    scaleX = scale
                    scaleY = scale
                }
            }
            startDelay = 20L
        }
    }

    private fun createSlideAnimator(): ValueAnimator {
        val start = startTranslationY
        // The slide target is 5dp converted to pixels for this device, for example 10px at density
        // 2, and does not depend on endTranslationY.
        val end = DisplayUtils.dpToPx(view.context, 5).toFloat()
        return ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener { animation ->
                val translationY = animation.animatedValue as Float
                view.translationY = translationY
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (running) {
                        playTranslateUpAnimation()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationStart(animator: Animator) {
                    // NO-OP
                }
            })
            // This short 80 ms nudge matters because its end is what triggers the rise.
            duration = 80L
            start()
        }
    }

    private fun createTranslateUpAnimator(): ValueAnimator {
        // Starts from the view's translationY at the moment this is built, which is where the
        // slide left it, so the rise continues without a jump.
        return ValueAnimator.ofFloat(view.translationY, endTranslationY).apply {
            addUpdateListener { animation ->
                view.translationY = animation.animatedValue as Float
            }
        }
    }

    companion object
}
