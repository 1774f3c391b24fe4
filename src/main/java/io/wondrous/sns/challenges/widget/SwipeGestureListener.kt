/*
 * Maps touch gestures to overridable hooks: long, fast horizontal flings call onSwipeRight or
 * onSwipeLeft, and confirmed single taps call onSingleTap.
 */
package io.wondrous.sns.challenges.widget

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

internal open class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claiming the down event with true lets the detector go on to report the fling or tap that
     * follows.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y
        if (abs(diffX) > abs(diffY)) {
            // Both limits are strict: a move of 170 px right at 500 px/s calls onSwipeRight, while
            // a move of exactly 100 px does nothing.
            if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
            }
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        onSingleTap()
        return true
    }

    open fun onSwipeRight() {
    }

    open fun onSwipeLeft() {
    }

    open fun onSingleTap() {
    }

    companion object {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
