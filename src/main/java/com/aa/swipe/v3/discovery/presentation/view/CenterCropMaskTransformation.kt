/*
 * Draws a drawable-resource mask into an output bitmap sized by the caller, or by the source when
 * no size is given. It then paints the source bitmap over the mask with SRC_IN, so source pixels
 * survive only where the mask left coverage. The mask is fitted inside the output and centered.
 * The source is scaled to cover the mask's box and centered on it. The source bitmap is recycled
 * after drawing, so callers must not reuse it.
 */
package com.aa.swipe.v3.discovery.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Masks a bitmap with a drawable resource.
 *
 * The mask is scaled by a `min` fit to the output size and centered. The image is center-cropped to
 * cover the mask's bounds and drawn with `SRC_IN`, so only the masked area stays visible.
 */
internal class CenterCropMaskTransformation(
    private val context: Context,
    private val maskId: Int,
) {
    private val sourceInPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

    /**
     * Includes the mask's resource entry name, so transformations with different masks produce
     * different keys.
     */
    val cacheKey: String
        get() = "$CACHE_KEY_PREFIX(maskId=${context.resources.getResourceEntryName(maskId)})"

    fun transform(
        source: Bitmap,
        width: Int?,
        height: Int?,
    ): Bitmap? {
        val outputWidth = width ?: source.width
        val outputHeight = height ?: source.height
        val output = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val mask = AppCompatResources.getDrawable(context, maskId) ?: return null
        // A mask with no intrinsic size is treated as having the output's size, which gives a
        // scale of 1.
        val sourceWidth = mask.intrinsicWidth.takeIf { it > 0 }?.toFloat() ?: outputWidth.toFloat()
        val sourceHeight = mask.intrinsicHeight.takeIf { it > 0 }?.toFloat() ?: outputHeight.toFloat()
        // For a 200x100 output and a 50x50 mask, the scale is min(4, 2) = 2. The mask becomes
        // 100x100 at left 50 and top 0.
        val maskScale = min(outputWidth / sourceWidth, outputHeight / sourceHeight)
        val maskWidth = (sourceWidth * maskScale).roundToInt()
        val maskHeight = (sourceHeight * maskScale).roundToInt()
        val maskLeft = (outputWidth - maskWidth) / 2
        val maskTop = (outputHeight - maskHeight) / 2
        // Max-fit covers the mask. A 300x150 source gives max(100/300, 100/150) ≈ 0.667, so a
        // 200x100 crop at left 0 and top 0 overhangs the mask horizontally.
        val cropScale = max(
            maskWidth.toFloat() / source.width,
            maskHeight.toFloat() / source.height,
        )
        val cropWidth = source.width * cropScale
        val cropHeight = source.height * cropScale
        val cropLeft = maskLeft + (maskWidth - cropWidth) / 2f
        val cropTop = maskTop + (maskHeight - cropHeight) / 2f
        val canvas = Canvas(output)

        mask.setBounds(maskLeft, maskTop, maskLeft + maskWidth, maskTop + maskHeight)
        mask.draw(canvas)
        // SRC_IN keeps source pixels only where the mask drew alpha, and scales them by that
        // alpha.
        canvas.drawBitmap(source, null, RectF(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight), sourceInPaint)
        source.recycle()
        return output
    }

    private companion object {
        const val CACHE_KEY_PREFIX: String = "CenterCropMaskTransformation"
    }
}
