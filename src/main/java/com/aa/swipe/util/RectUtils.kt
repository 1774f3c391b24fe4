package com.aa.swipe.util

import android.graphics.Rect

object RectUtils {

    /** Maps a rectangle on a bitmap decoded with inSampleSize sampleSize back to the source image. */
    fun toFullSize(rect: Rect, sampleSize: Int): Rect =
        Rect(rect.left * sampleSize, rect.top * sampleSize, rect.right * sampleSize, rect.bottom * sampleSize)
}
