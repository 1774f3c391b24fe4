/*
 * Wraps a possibly null Bitmap; EMPTY is one shared instance holding none, and requireBitmap
 * throws IllegalArgumentException when there is none.
 */
package com.meetme.broadcast.sources

import android.graphics.Bitmap

internal class BitmapOptional(private var bitmap: Bitmap? = null) {
    companion object {
        val EMPTY = BitmapOptional()
    }

    fun hasBitmap() = this.bitmap != null

    fun requireBitmap(): Bitmap
        = requireNotNull(this.bitmap) {"Required value was null."}
}
