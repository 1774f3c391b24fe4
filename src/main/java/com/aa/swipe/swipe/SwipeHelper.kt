package com.aa.swipe.swipe

import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

object SwipeHelper {

    fun getScreenLeft(swipeItemView: View): Int {
        val focusViewLoc = IntArray(2)
        swipeItemView.getLocationOnScreen(focusViewLoc)
        // The view's layout params must be FrameLayout.LayoutParams, or this cast throws.
        val focusLayoutParam = swipeItemView.layoutParams as FrameLayout.LayoutParams
        // On-screen x plus the left margin; for example, x = -300 with a 30 margin gives -270.
        return focusViewLoc[0] + focusLayoutParam.leftMargin
    }

    // Horizontal offset of the view as a fraction of the screen width, negative when moved to the left
    fun getSignedSwipeFraction(swipeItemView: View, screenWidth: Float): Float {
        val left = getScreenLeft(swipeItemView)
        val sign = if (left < 0) -1 else 1
        // For example, left = -270 and screenWidth = 1080 give -0.25. A zero screenWidth yields
        // infinity or NaN.
        return sign * abs(left) / screenWidth
    }
}
