package app.telmelix.upload2

import android.graphics.Bitmap
import app.logging.Logger
import app.telmelix.SmartCropCalculator
import app.telmelix.crop.NormalizedRect
import app.telmelix.crop.SaliencyResult
import app.settings2.SubjectSegmenter
import app.settings2.SubjectSegmenterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Detects salient regions in images using ML Kit subject segmentation.
 * If a user face rect is given, it is blended with the saliency result.
 */
open class SaliencyDetector(
    private val saliencyAnalyzerFactory: SubjectSegmenterFactory
) : SalientRegionDetector {

    /**
     * Detect salient region from bitmap.
     * Blends with [userFaceRect] when it is given.
     *
     * @return SaliencyResult with region containing the main subject, or a centered fallback
     */
    override suspend fun detectSalientRegion(
        bitmap: Bitmap,
        userFaceRect: NormalizedRect?
    ): SaliencyResult = withContext(Dispatchers.Default) {
        // Checked before creating an analyzer, so none is created or closed when unavailable; the
        // whole image is the fallback region.
        if (!SubjectSegmenter.isAvailable()) {
            Logger.info("[Saliency] ML Kit unavailable (circuit breaker), using centered fallback")
            return@withContext SaliencyResult(region = NormalizedRect.full())
        }

        // Declared outside try so finally can close it; stays null if create() throws, and close
        // is then skipped.
        var analyzer: SubjectSegmenter? = null
        try {
            analyzer = saliencyAnalyzerFactory.create()
            val rawRegion = analyzer.segment(bitmap)

            if (rawRegion == null) {
                Logger.info("[Saliency] Using centered fallback (no region detected)")
                return@withContext SaliencyResult(region = NormalizedRect.full())
            }

            Logger.info("[Saliency] Raw region: ${rawRegion.toLogString()}")

            // The face rect is only blended into a detected region; with no region it is ignored.
            val finalRegion = if (userFaceRect != null) {
                val blended = SmartCropCalculator.blendFaceWithSaliency(rawRegion, userFaceRect)
                Logger.info("[Saliency] After face blending: ${blended.toLogString()}")
                blended
            } else {
                rawRegion
            }

            SaliencyResult(region = finalRegion)
        } catch (t: Throwable) {
            Logger.error(t, "[Saliency] Saliency detection failed, falling back to centered crop")
            SaliencyResult(region = NormalizedRect.full())
        } finally {
            analyzer?.close()
        }
    }

    private fun NormalizedRect.toLogString(): String =
        "NormalizedRect(left=%.3f, top=%.3f, width=%.3f, height=%.3f)".format(left, top, width, height)

}
