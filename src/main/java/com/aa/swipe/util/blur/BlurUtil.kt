/*
 * Common contract for blurring a drawable into one or more image views.
 */
package com.aa.swipe.util.blur

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface BlurUtil {
    fun blur(from: Drawable, radius: Int, vararg target: ImageView)
}
