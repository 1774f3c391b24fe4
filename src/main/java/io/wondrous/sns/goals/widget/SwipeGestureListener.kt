package io.wondrous.sns.goals.widget

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Returning true from onDown claims the gesture, so the detector keeps receiving the stream and
 * can report flings and confirmed taps.
 */
open class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    // Determines the fling velocity and then fires the appropriate swipe event accordingly
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A fling is never reported as consumed.
        val result = false
        // The platform may report a fling without its down event; nothing to measure then.
        if (e1 == null) return result
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x
        // Only mostly horizontal flings count, and they need more than 100 px of travel and more
        // than 100 px/s of speed.
        if (Math.abs(diffX) > Math.abs(diffY)) {
            if ((Math.abs(diffX) > SWIPE_THRESHOLD) && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
            }
        }
        return result
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        onSingleTap()
        return true
    }

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSingleTap() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100L
        private const val SWIPE_VELOCITY_THRESHOLD = 100L
    }
}
