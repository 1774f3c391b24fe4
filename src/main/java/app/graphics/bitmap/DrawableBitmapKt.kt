/*
 * Converts a Drawable to a Bitmap of the requested size and config. A BitmapDrawable's own bitmap
 * is reused or scaled when its config matches. Any other drawable is rendered onto a new canvas.
 * Width and height default to the drawable's intrinsic size.
 */
package app.graphics.bitmap

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Bitmap.createBitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.drawableToBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap = when {
    this is BitmapDrawable -> when {
        bitmap == null -> throw IllegalArgumentException("bitmap is null")
        // A null config accepts whatever config the existing bitmap has. When the size also
        // matches, the drawable's own bitmap object is returned rather than a new one.
        config == null || bitmap.config == config -> when {
            width != bitmap.width || height != bitmap.height ->
                Bitmap.createScaledBitmap(bitmap, width, height, true)

            else -> bitmap
        }

        else -> drawToBitmap(this, width, height, config)
    }

    else -> drawToBitmap(this, width, height, config)
}

private fun drawToBitmap(
    drawable: Drawable,
    width: Int,
    height: Int,
    bitmapConfig: Bitmap.Config?,
): Bitmap {
    // The bounds are copied because setBounds mutates the drawable, and restoring them after
    // drawing leaves its layout unchanged.
    val backupBounds = Rect(
        /* left = */ drawable.bounds.left,
        /* top = */ drawable.bounds.top,
        /* right = */ drawable.bounds.right,
        /* bottom = */ drawable.bounds.bottom,
    )

    // Falls back to ARGB_8888 when no config is requested.
    val bitmap = createBitmap(width, height, bitmapConfig ?: ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    drawable.bounds = backupBounds

    return bitmap
}
