/*
 * Builds view animations: circular reveals and hides from a point, and a two-view horizontal slide
 * whose outgoing view is set to GONE once the slide ends. Each helper returns an animator without
 * starting it, so the caller starts it.
 */
package com.aa.swipe.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils
import animators.SimpleAnimatorListener
import com.aa.swipe.ui.ScreenUtils

object AnimationUtil {

    private var DEFAULT_DURATION = 300

    enum class Direction {
        IN, OUT
    }

    /**
     * Left, right, top and bottom are relative to the parent, so the point is in the parent's
     * coordinates. For example, left 10 and right 110 give cx 60.
     */
    fun centerOf(view: View): Point {
        val cx = (view.left + view.right) / 2
        val cy = (view.top + view.bottom) / 2
        return Point(cx, cy)
    }

    fun circularReveal(view: View, cx: Int, cy: Int, direction: Direction): Animator {
        // The radius runs between 0 and the larger side. For a 200x100 view, IN grows from 0 to
        // 200 and OUT shrinks from 200 to 0.
        val max = Math.max(view.width, view.height)
        val start = if (direction == Direction.IN) 0 else max
        val end = if (direction == Direction.IN) max else 0
        return ViewAnimationUtils.createCircularReveal(
                view, cx, cy, start.toFloat(), end.toFloat())
    }

    fun slideViewsAnimation(
            outView: View,
            inView: View,
            leftToRight: Boolean = false
    ): AnimatorSet {
        val screenWidth = ScreenUtils.getScreenWidth(outView.context)

        // This places the incoming view off screen before it becomes visible, so it does not flash
        // at its resting position while the outgoing view moves.
        inView.translationX = screenWidth.toFloat()
        inView.visibility = View.VISIBLE

        // With the default false, direction is -1. The outgoing view moves from 0 to minus the
        // screen width (leftward), and the incoming view comes from plus the screen width to 0.
        val direction = if (leftToRight) 1 else -1
        val outAnimator = ObjectAnimator.ofFloat(
                outView, "translationX", 0f, screenWidth.toFloat() * direction)
        val inAnimator = ObjectAnimator.ofFloat(
                inView, "translationX", screenWidth.toFloat() * -1 * direction, 0f)

        val set = AnimatorSet()
        set.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animator: Animator) {
                outView.visibility = View.GONE
            }
        })
        // The two animators run one after the other, not together, and the end listener fires
        // after both finish.
        set.play(outAnimator).before(inAnimator)
        return set
    }
}
