/*
 * Sets the view to INVISIBLE when the animator ends, so the view keeps its layout space.
 */
package com.aa.swipe.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CircleUnrevealListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.INVISIBLE
    }
}
