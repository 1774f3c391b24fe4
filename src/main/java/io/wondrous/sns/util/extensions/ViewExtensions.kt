/*
 * Small View helpers for screen and window coordinates as a Point, layout direction, padding and
 * visibility, plus a touch listener that reports a press-and-hold gesture. The hold listener keeps
 * its state in an anonymous OnTouchListener. A down event records the pointer, the view's screen
 * origin and the time, and schedules onHoldStart after duration. Lifting that pointer, a cancel,
 * or dragging it outside the view's box ends the hold.
 */
package io.wondrous.sns.util.extensions

import android.graphics.Point
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat

import com.meetme.util.android.Views

import io.wondrous.sns.util.extensions.data.LongClickAndHoldCallback

/**
 * Fills a two-element array with x and y in screen coordinates; a view 40px from the screen's left
 * and 300px from its top gives Point(40, 300).
 */
fun View.getLocationOnScreen(): Point {
    val coordinates = intArrayOf(0, 0)
    getLocationOnScreen(coordinates)
    return Point(coordinates[0], coordinates[1])
}

/**
 * Same as above, but measured from the window the view is attached to rather than the whole
 * screen.
 */
fun View.getLocationOnWindow(): Point {
    val coordinates = intArrayOf(0, 0)
    getLocationInWindow(coordinates)
    return Point(coordinates[0], coordinates[1])
}

fun View.isLayoutRTL() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

fun View.resetPadding() = setPadding(0, 0, 0, 0)

fun View.setOnLongClickAndHoldListener(
    listener: LongClickAndHoldCallback,
    duration: Long
) {
    setOnTouchListener(object : View.OnTouchListener {
        // -1 means no pointer is tracked; each finished hold resets it to -1.
        private var activePointerId = -1
        private var startX = 0
        private var startY = 0
        private var downTime = 0L
        private val handler = Handler()

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    activePointerId = event.getPointerId(event.actionIndex)
                    val location = intArrayOf(0, 0)
                    this@setOnLongClickAndHoldListener.getLocationOnScreen(location)
                    startX = location[0]
                    startY = location[1]
                    downTime = System.currentTimeMillis()
                    handler.postDelayed({
                        listener.onHoldStart()
                    }, duration)
                }
                // A second finger lifting is ignored unless it is the pointer that started the
                // hold.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, 6 -> { // ACTION_POINTER_UP
                    if (event.getPointerId(event.actionIndex) == activePointerId) {
                        finishHold()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (event.getPointerId(event.actionIndex) == activePointerId) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val view = this@setOnLongClickAndHoldListener
                        // The box is the screen origin recorded at down plus the view's current
                        // width and height; with startX 100 and width 50, a raw x of 160 lies past
                        // 150 and ends the hold.
                        val xOffset = (rawX < startX) || (rawX > startX + (view.right - view.left))
                        val yOffset = (rawY < startY) || (rawY > startY + (view.bottom - view.top))
                        if (xOffset || yOffset) {
                            finishHold()
                        }
                    }
                }
            }
            // Returning false leaves the event to the view's own onTouchEvent, so later events of
            // the gesture arrive only if that handling consumes the down event.
            return false
        }

        private fun finishHold() {
            val currentTime = System.currentTimeMillis()
            // onHoldFinished fires only when the press outlasted duration, so a quick tap just
            // cancels the pending onHoldStart.
            if (currentTime - downTime > duration) {
                listener.onHoldFinished()
            }
            activePointerId = -1
            handler.removeCallbacksAndMessages(null)
        }

    })
}

fun View.setVisible(isVisible: Boolean?) = Views.setVisibilityFromBoolean(isVisible, this)

/**
 * Unnamed sides default to 0, so updatePadding(top = 8) also clears any existing left, right and
 * bottom padding.
 */
fun View.updatePadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setPadding(left, top, right, bottom)
}

/**
 * false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun Boolean.toVisibility(): Int {
    return if (this) View.VISIBLE else View.GONE
}
