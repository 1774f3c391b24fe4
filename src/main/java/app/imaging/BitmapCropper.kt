package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.telmelix.crop.CropRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Handles image cropping operations for bitmaps.
 *
 * Crops are saved to the "saliency_crops" cache directory.
 */
object BitmapCropper {

    /**
     * Crops a bitmap to the specified region.
     *
     * @param bitmap Original bitmap
     * @param cropRect Crop region with left, top, width, height in pixels
     * @return Cropped bitmap
     */
    fun cropBitmap(bitmap: Bitmap, cropRect: CropRegion): Bitmap {
        // An empty bitmap makes this range empty, and coerceIn then throws
        // IllegalArgumentException.
        val x = cropRect.left.coerceIn(0, bitmap.width - 1)
        val y = cropRect.top.coerceIn(0, bitmap.height - 1)
        // Trimmed so the crop ends inside the bitmap: a 100-pixel-wide bitmap with left 80 and
        // width 50 gives width 20.
        val width = cropRect.width.coerceAtMost(bitmap.width - x)
        val height = cropRect.height.coerceAtMost(bitmap.height - y)

        return Bitmap.createBitmap(bitmap, x, y, width, height)
    }

    /**
     * Saves a cropped bitmap to app cache and returns the file URI.
     *
     * @param context Android context for cache directory
     * @param bitmap Cropped bitmap to save
     * @param filename Filename for the crop, without extension
     * @return URI string pointing to the saved file
     */
    suspend fun saveCropToCache(
        context: Context,
        bitmap: Bitmap,
        filename: String,
    ): String = withContext(Dispatchers.IO) {
        val cacheDir = File(context.cacheDir, "saliency_crops")
        // Does nothing when the directory already exists.
        cacheDir.mkdirs()

        // Reusing a filename overwrites the earlier crop.
        val file = File(cacheDir, "$filename.jpg")
        file.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }

        Uri.fromFile(file).toString()
    }
}
