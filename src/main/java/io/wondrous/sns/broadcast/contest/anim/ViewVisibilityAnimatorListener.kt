package io.wondrous.sns.broadcast.contest.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * An [AnimatorListenerAdapter] that sets the visibility of an animated View to VISIBLE on start & INVISIBLE on end.
 */
internal class ViewVisibilityAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    /**
     * A cancelled animation leaves the view hidden, the same as one that finishes.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
