@file:JvmName("Rects")

package com.meetme.util.android

import android.graphics.Rect

/**
 * Adds the edges of [rect] to the edges of this rect.
 */
fun Rect.inset(rect: Rect) {
    set(
        left + rect.left,
        top + rect.top,
        right + rect.right,
        bottom + rect.bottom)
}
