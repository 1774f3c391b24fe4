@file:JvmName("KeyboardHelper")

package com.meetme.util.android.helper

import android.graphics.Rect
import android.view.View

import androidx.core.view.ViewCompat

/**
 * Crude approximation of whether the soft keyboard is open. Returns `null` if this view
 * is `null`, its root view is not attached to a window, or the visible display frame is empty.
 */
fun View?.isKeyboardOpen(): Boolean? {
    return this
        ?.rootView
        ?.takeIf { ViewCompat.isAttachedToWindow(it) }
        ?.let {
            val rect = Rect()
            it.getWindowVisibleDisplayFrame(rect)
            // An empty frame gives no usable height, so the result is unknown rather than false.
            if (rect.isEmpty) {
                return null
            }
            // Counts as open when over a third of the display is hidden: a 1920 px display with
            // 1200 px visible hides 720 px, and 720 > 640.
            val visibleHeight = rect.height()
            val displayHeight = it.resources.displayMetrics.heightPixels
            (displayHeight - visibleHeight) > (displayHeight / 3)
        }
}
