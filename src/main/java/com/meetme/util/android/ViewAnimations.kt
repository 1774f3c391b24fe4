package com.meetme.util.android

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.view.View
import android.view.animation.Animation

/**
 * Fades that show or hide a view, and the system's animation settings.
 */
object ViewAnimations {

    /** An [Animation.AnimationListener] whose callbacks do nothing until overridden. */
    abstract class AnimationListenerAdapter : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * Fades [view] in (made visible first) or out (given [visibility], GONE or INVISIBLE, at the end).
     */
    @JvmStatic
    fun createFadeAnimator(visibility: Int, view: View, duration: Long): Animator {
        val show = visibility == View.VISIBLE
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, if (show) 1f else 0f).setDuration(duration)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (show) view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!show) view.visibility = visibility
            }
        })
        return animator
    }

    @JvmStatic
    fun animateVisibility(visibility: Int, view: View, duration: Long): Animator = createFadeAnimator(visibility, view, duration)

    /** False when the user turned animations off (animator duration scale 0). */
    @JvmStatic
    fun areAnimationsEnabled(context: Context?): Boolean {
        context ?: return true
        return Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
    }

    /** The platform's short (0), medium (1) or long (2) animation time in ms. */
    @JvmStatic
    fun getAnimationDuration(resources: Resources, length: Int): Int = resources.getInteger(
        when (length) {
            0 -> android.R.integer.config_shortAnimTime
            1 -> android.R.integer.config_mediumAnimTime
            else -> android.R.integer.config_longAnimTime
        }
    )
}
