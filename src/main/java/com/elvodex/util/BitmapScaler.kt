/*
 * Scales a bitmap until it covers a target box, then center-crops it to exactly that size.
 */
package com.elvodex.util

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.roundToInt

fun Bitmap.scaleAndCropBitmap(
    assetWidth: Int,
    assetHeight: Int,
    slotRatio: Float,
): Bitmap? {
    // Any zero or negative size gives null rather than a bitmap.
    if (width <= 0 || height <= 0 || assetWidth <= 0 || assetHeight <= 0) return null

    // For example, a 100×100 asset with slotRatio 1.5 gives a 150×150 target, and tiny products
    // are raised to 1 pixel.
    val targetWidth = (assetWidth * slotRatio).roundToInt().coerceAtLeast(1)
    val targetHeight = (assetHeight * slotRatio).roundToInt().coerceAtLeast(1)

    // The receiver itself comes back when it already matches, so the caller may get the same
    // object.
    if (width == targetWidth && height == targetHeight) return this

    // Scale to fill the requested area fully and then center-crop.
    val widthScale = targetWidth.toFloat() / width
    val heightScale = targetHeight.toFloat() / height
    // Taking the larger factor makes the image cover the box on both axes: a 200×100 source with a
    // 100×100 target gives scale 1.0, scaled size 200×100, xOffset 50 and yOffset 0.
    val scale = max(widthScale, heightScale)

    // The lower bound keeps rounding from leaving the scaled size smaller than the crop.
    val scaledWidth = (width * scale).roundToInt().coerceAtLeast(targetWidth)
    val scaledHeight = (height * scale).roundToInt().coerceAtLeast(targetHeight)
    val scaledBitmap = Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, true)

    val xOffset = ((scaledWidth - targetWidth) / 2).coerceAtLeast(0)
    val yOffset = ((scaledHeight - targetHeight) / 2).coerceAtLeast(0)

    val outputBitmap = Bitmap.createBitmap(
        scaledBitmap,
        xOffset,
        yOffset,
        targetWidth,
        targetHeight,
    )

    // The scaled copy is freed only when it is neither the result nor the receiver.
    if (scaledBitmap !== outputBitmap && scaledBitmap !== this) {
        scaledBitmap.recycle()
    }

    return outputBitmap
}
