/*
 * Lets a user resize a view by dragging it and snap it back to its smallest size with a quick
 * double tap. On ACTION_DOWN it records the view's size and the touch point. On ACTION_MOVE it
 * changes the layout params by the drag distance, and on ACTION_UP it checks the time since the
 * previous release. The size bounds are read on the first touch: the lower bound from the view and
 * the upper bound from the enclosing android.R.id.content view.
 */
package com.meetme.util.android.view

import android.view.MotionEvent
import android.view.View

class ResizeTouchListener : View.OnTouchListener {
    // Min width and min height are the min dimensions and get set the first time onTouch is called
    private var minWidth: Int = 0
    private var minHeight: Int = 0

    // Max dimensions are taken from the content view the first time onTouch is called
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0

    private var touchDownX = 0
    private var touchDownY = 0
    private var startWidth = 0
    private var startHeight = 0
    private var deltaX = 0
    private var deltaY = 0

    private var lastClickTime: Long = 0

    /**
     * Walks up the parent chain, casting each parent to View, until it reaches the view whose id
     * is android.R.id.content.
     */
    fun findContentView(v: View): View {
        return if (v.id == android.R.id.content)
            v
        else
            findContentView((v
                    .parent) as View)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val X = event.x.toInt()
        val Y = event.y.toInt()
        // Zero means not yet read, so a view that still measures zero is read again on each touch
        // until it has a size.
        if (minWidth == 0 || minHeight == 0) {
            minWidth = v.measuredWidth
            minHeight = v.measuredHeight
        }
        if (maxWidth == 0 || maxHeight == 0) {
            val content = findContentView(v)
            maxWidth = content.measuredWidth
            maxHeight = content.measuredHeight
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = X
                touchDownY = Y
                startWidth = v.measuredWidth
                startHeight = v.measuredHeight
                println("Action down x=$touchDownX y=$touchDownY")
            }
            MotionEvent.ACTION_MOVE -> {
                deltaX = X - touchDownX
                deltaY = Y - touchDownY
                // Clamped to the min and max bounds; e.g. start 200, drag 150, max 300 gives
                // min(350, 300) = 300. The outer max applies last, so minWidth wins if it is
                // larger than maxWidth.
                v.layoutParams.width = Math.max(Math.min(startWidth + deltaX, maxWidth), minWidth)
                v.layoutParams.height = Math.max(Math.min(startHeight + deltaY, maxHeight), minHeight)
                v.requestLayout()
            }
            MotionEvent.ACTION_UP -> {
                touchDownX = 0
                touchDownY = 0
                val clickTime = System.currentTimeMillis()
                // Two releases less than 250 ms apart restore the minimum size; clearing
                // lastClickTime stops a third quick tap from counting again.
                if (clickTime - lastClickTime < 250) {
                    v.layoutParams.width = minWidth
                    v.layoutParams.height = minHeight
                    v.requestLayout()
                    lastClickTime = 0
                } else {
                    lastClickTime = clickTime
                }
            }
            else -> return false
        }
        return true
    }
}
