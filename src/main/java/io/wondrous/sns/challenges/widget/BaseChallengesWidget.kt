/*
 * Shows a challenge's progress on a progress bar as a percentage of a goal, animating the bar to
 * each new value and pulsing the fill when the challenge is nearly complete. Assigning progress
 * clamps it to goal and calls refreshProgress, which first asks the subclass to update its goal
 * text and then drives the animators. The fill layer's TransitionDrawable flashes through
 * startTransition and reverseTransition, and it is only found on API 23 and above. Callers must
 * set goal before progress, because both the clamp and the percentage read the current goal.
 */
package io.wondrous.sns.challenges.widget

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
import io.wondrous.sns.data.model.challenges.Challenge

/**
 * Abstraction on base animations using a progress bar.
 */
abstract class BaseChallengesWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var goal: Int = 0

    var progress: Int = 0
        set(value) {
            // Clamp to the goal: with goal 50, a value of 70 stores 50; with goal 0, any positive
            // value stores 0.
            field = if (value > goal) goal else value
            refreshProgress()
        }

    abstract val progressBar: ProgressBar

    abstract fun updateGoalText()

    abstract fun setup(challenge: Challenge, autoHideDuration: Int = 0, isViewer: Boolean = false): Boolean

    val progressAnimator: ObjectAnimator by lazy {
        // The target value is replaced on every refresh through setIntValues; when the animation
        // ends, it undoes the transition that refreshProgress started.
        ObjectAnimator.ofInt(progressBar, "progress", 0).apply {
            startDelay = 200
            duration = 300
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    progressDrawable?.reverseTransition(200)
                }
            })
        }
    }

    /**
     * Fades the fill layer's alpha from 0xff to 0xcb and back for as long as it runs.
     */
    val progressAlphaAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            progressDrawable, PropertyValuesHolder.ofInt("alpha", 0xff, 0xcb)
        ).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
    }

    /**
     * Reads layer 1 of the bar's LayerDrawable, and is null below API 23 or when that layer is not
     * a ClipDrawable wrapping a TransitionDrawable; ClipDrawable.getDrawable exists only from API
     * 23.
     */
    private val progressDrawable: TransitionDrawable? by lazy {
        var result: TransitionDrawable? = null
        if (Build.VERSION.SDK_INT >= 23) {
            val drawable = progressBar.progressDrawable as LayerDrawable
            drawable.getDrawable(1)?.let {
                if (it is ClipDrawable && it.drawable is TransitionDrawable) {
                    result = it.drawable as TransitionDrawable?
                }
            }
        }
        result
    }

    fun refreshProgress() {
        updateGoalText()
        // Zero progress is set directly with no animation, no pulse and no transition.
        if (progress == 0) {
            progressBar.progress = progress
            stopAlphaPulse()
            return
        }
        // Example: progress 45 with goal 50 gives 90.0, so the bar animates to 90 and the pulse
        // starts.
        val percent = (progress.toDouble() / goal.toDouble() * 100.0)
        val isExpiring = percent >= 90
        progressAnimator.setIntValues(percent.toInt())
        progressAnimator.start()
        progressDrawable?.apply {
            if (isExpiring && !progressAlphaAnimator.isRunning) {
                progressAlphaAnimator.start()
            } else if (!isExpiring) {
                stopAlphaPulse()
            }
            // Runs for 200 ms, and the reverseTransition in progressAnimator's end listener then
            // undoes it, so each update flashes the fill.
            startTransition(200)
        }
    }

    /**
     * Stops the pulse, if running, and puts the layer back at full alpha.
     */
    private fun stopAlphaPulse() {
        progressDrawable?.apply {
            if (progressAlphaAnimator.isRunning) {
                progressAlphaAnimator.cancel()
                alpha = 0xff
            }
        }
    }

    companion object
}
