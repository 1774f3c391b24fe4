/*
 * Animates a cycle of dots after a fixed piece of text. A Runnable reschedules itself every 500 ms
 * on a Handler bound to the creating thread's looper, and each run rewrites the view's text.
 * startAnimation begins the cycle, and setPrecedingText sets the base text that the dots are added
 * to. Detaching removes the pending run, and attaching posts it again if an animation was started.
 */
package io.wondrous.sns.util

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import strings.StringResources

class AnimatedEllipseTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var dotCount = 0
    private var precedingText: String = ""
    private var ellipsisText: String = ""
    private var ellipseDot: String = context.getString(StringResources.sns_ellipse_dot)
    private val animationDelay: Long = 500
    private val animationHandler = Handler()
    /**
     * Set by startAnimation and never cleared here, so any later attach resumes the cycle.
     */
    private var animating = false
    private val ellipseAnimator = object : Runnable {
        override fun run() {
            ellipsisText = precedingText
            // Appends dotCount - 1 dots. From startAnimation, dotCount 1 shows no dots, 2 shows
            // one dot, 3 shows two and 4 shows three. It then wraps to 0, which also shows none.
            for (i in 0 until dotCount) {
                if (i > 0) {
                    ellipsisText += ellipseDot
                }
            }
            text = ellipsisText

            dotCount++
            if (dotCount > 4) {
                dotCount = 0
            }

            // Reschedules itself every animationDelay ms. It is removed when the view is
            // detached and posted again when the view is attached.
            animationHandler.postDelayed(this, animationDelay)
        }
    }

    fun startAnimation() {
        dotCount = 1
        animating = true
        // Removing the runnable first keeps repeated calls from stacking two chains of runs.
        animationHandler.removeCallbacks(ellipseAnimator)
        animationHandler.postDelayed(ellipseAnimator, animationDelay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animating) {
            animationHandler.removeCallbacks(ellipseAnimator)
            animationHandler.postDelayed(ellipseAnimator, animationDelay)
        }
    }

    override fun onDetachedFromWindow() {
        animationHandler.removeCallbacks(ellipseAnimator)
        super.onDetachedFromWindow()
    }

    fun setPrecedingText(text: String) {
        // The text shows at once without dots, and the next run adds dots to it.
        setText(text)
        precedingText = text
    }
}
