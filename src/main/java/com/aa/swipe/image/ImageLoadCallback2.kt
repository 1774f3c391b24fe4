package com.aa.swipe.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Target of a load that is not an ImageView: the receiver draws the placeholder, the result or the
 * failure itself. A loader gives either the bitmap or the drawable of the result.
 */
interface ImageLoadCallback2 {
    fun onLoadStarted(placeHolderDrawable: Drawable?)

    fun onResourceReady(bitmap: Bitmap?, drawable: Drawable?)

    fun onLoadFailed(e: Exception?, errorDrawable: Drawable?)
}
