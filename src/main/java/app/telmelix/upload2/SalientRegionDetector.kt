package app.telmelix.upload2

import android.graphics.Bitmap
import app.telmelix.crop.NormalizedRect
import app.telmelix.crop.SaliencyResult

/**
 * Detects salient regions in images.
 */
interface SalientRegionDetector {
    /**
     * Detect salient region from bitmap.
     *
     * @param bitmap The bitmap to analyze
     * @param userFaceRect Optional face region for blending with saliency
     * @return SaliencyResult with region containing the main subject
     */
    suspend fun detectSalientRegion(
        bitmap: Bitmap,
        userFaceRect: NormalizedRect? = null
    ): SaliencyResult
}
