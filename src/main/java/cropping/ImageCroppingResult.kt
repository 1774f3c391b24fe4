/*
 * Pairs a cropped bitmap with its crop region as 0-1 source fractions.
 */
package cropping

import android.graphics.Bitmap
import android.graphics.RectF

data class ImageCroppingResult(
    val croppedImage: Bitmap,
    val croppedRegion: RectF,
)
