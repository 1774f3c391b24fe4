package app.telmelix.upload2

import android.graphics.Bitmap
import app.telmelix.AspectRatio2
import app.telmelix.crop.CropRegion

/**
 * Calculates crop regions for photos.
 */
interface CropRegionCalculator {
    /**
     * Calculate the crop region for the given bitmap and target aspect ratio.
     *
     * @param bitmap The bitmap to analyze
     * @param aspectRatio The target aspect ratio
     * @return CropRegion for the bitmap
     */
    suspend fun calculateCropRegion(
        bitmap: Bitmap,
        aspectRatio: AspectRatio2
    ): CropRegion
}
