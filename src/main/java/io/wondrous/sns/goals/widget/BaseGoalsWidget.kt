/*
 * Base for goal widgets that fill a progress bar toward a target amount. Subclasses supply the
 * ProgressBar and the remaining-label update. Setting progress clamps it to goal and runs
 * updateProgressAnimation, which animates the bar to the new percentage, flashes the bar's
 * TransitionDrawable layer, and pulses its alpha from 90% upward. goal must be set before
 * progress, because the clamp reads it.
 */
package io.wondrous.sns.goals.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import io.wondrous.sns.data.model.goals.Goal

abstract class BaseGoalsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    var goal = 0
    var progress = 0
        set(progress) {
            // Clamps to goal, so with goal 500 a value of 600 is stored as 500, and with goal 0
            // any positive value becomes 0.
            field = if (progress > goal) goal else progress
            updateProgressAnimation()
        }

    /**
     * Lazy because progressBar comes from a subclass whose views exist only after its init block
     * inflates the layout. Given one value, the animator runs from the bar's current progress to
     * the target, and when it ends it reverses the transition that updateProgressAnimation starts.
     */
    val progressAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(progressBar, "progress", 0).apply {
            startDelay = 200L
            duration = 300L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    progressDrawable?.reverseTransition(200)
                }
            })
        }
    }
    /**
     * Pulses alpha between 255 and 203, 800 ms each way, until cancelled.
     */
    val progressAlphaAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            progressDrawable,
            PropertyValuesHolder.ofInt("alpha", 0xFF, 0xCB)
        ).apply {
            duration = 800L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
    }

    /**
     * On API 23 and up, this unwraps layer 1 of the bar's LayerDrawable to the TransitionDrawable
     * inside its ClipDrawable. Otherwise, or if a step does not match, it yields null and the
     * flash and pulse are skipped. The cast throws if the bar's drawable is not a LayerDrawable.
     */
    private val progressDrawableLazy = lazy {
        var clipDrawable: TransitionDrawable? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val layerDrawable = progressBar.progressDrawable as LayerDrawable
            clipDrawable = layerDrawable.getDrawable(1)?.let {
                (it as? ClipDrawable)?.drawable as? TransitionDrawable
            }
        }

        clipDrawable
    }

    private val progressDrawable by progressDrawableLazy

    abstract val progressBar: ProgressBar

    fun updateProgressAnimation() {
        updateRemainingLabel()

        // Skip animations if the progress should be hidden completely
        if (progress == 0) {
            progressBar.progress = progress
            // A goal at 0, such as a new one, is not almost done either.
            stopAlphaPulse()
        } else {
            // A positive progress with goal 0 was already clamped to 0, so it cannot reach this
            // division. For example, goal 500 and progress 450 give 90.0, so the bar animates to
            // 90 and the pulse starts.
            val percent = progress.toDouble() / goal * 100
            val almostDone = percent >= 90

            progressAnimator.setIntValues(percent.toInt())
            progressAnimator.start()

            progressDrawable?.apply {
                // Starts the pulse only once, and stops it when progress later drops below 90%.
                if (almostDone && !progressAlphaAnimator.isRunning) {
                    progressAlphaAnimator.start()
                } else if (!almostDone) {
                    stopAlphaPulse()
                }
                startTransition(200)
            }
        }
    }

    /**
     * Stops the pulse, if running, and puts the drawable back at full alpha.
     */
    private fun stopAlphaPulse() {
        progressDrawable?.apply {
            if (progressAlphaAnimator.isRunning) {
                progressAlphaAnimator.cancel()
                alpha = 0xFF
            }
        }
    }

    abstract fun updateRemainingLabel()

    abstract fun setup(goal: Goal, autoHideDuration: Int = 0, isViewer: Boolean = false): Boolean

    companion object
}
