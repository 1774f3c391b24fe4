/*
 * Maps a view to a Rect of its screen position and size.
 */
package com.meetme.utils.rxjava

import android.graphics.Rect
import android.view.View

import io.reactivex.functions.Function

class LocationOnScreen : Function<View, Rect> {
    private val location = IntArray(2)

    override fun apply(view: View): Rect {
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        // Example: a 100x50 view at (10, 20) gives Rect(10, 20, 110, 70).
        return Rect(left, top, left + view.width, top + view.height)
    }
}
