package com.aa.swipe.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

/**
 * The fade of a progress indicator over a screen's content (the SMS code screen's verifying indicator). The returned
 * animator is not started; the caller starts (or cancels) it.
 */
object IndicatorAnimations {
    private const val FADE_DURATION = 300L

    /**
     * Fades [indicator] in ([isFadingOut] false) or out. While the indicator shows, the controls of [parentContainer]
     * take no input; a faded-out indicator ends gone and hands them back.
     */
    fun animateIndicator(indicator: View, parentContainer: ViewGroup, isFadingOut: Boolean): Animator {
        val from = if (isFadingOut) 1f else 0f
        val to = if (isFadingOut) 0f else 1f
        return ObjectAnimator.ofFloat(indicator, View.ALPHA, from, to).apply {
            duration = FADE_DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    indicator.visibility = View.VISIBLE
                    setEnabledDeep(parentContainer, isFadingOut)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isFadingOut) indicator.visibility = View.GONE
                }
            })
        }
    }

    /** Fades [indicator] in over [parentContainer]. */
    fun showIndicator(parentContainer: ViewGroup, indicator: View): Animator =
        animateIndicator(indicator, parentContainer, isFadingOut = false)

    private fun setEnabledDeep(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setEnabledDeep(view.getChildAt(i), enabled)
        }
    }
}
