/*
 * Computes a pixel crop region for a bitmap at a requested aspect ratio, centered on the salient
 * region reported by the detector, and runs on the Default dispatcher. If detection throws, it
 * logs the error and returns a crop from SmartCropCalculator computed from the image size and
 * ratio alone. Otherwise the salient center feeds computeCenteredCrop, and its result is converted
 * to pixel coordinates and truncated into a CropRegion.
 */
package app.telmelix.upload2

import android.graphics.Bitmap
import android.util.Size
import app.logging.Logger
import app.telmelix.AspectRatio2
import app.telmelix.SmartCropCalculator
import app.telmelix.crop.CropRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class SaliencyCropper2(
    private val saliencyDetectionUseCase: SalientRegionDetector,
) : CropRegionCalculator {
    override suspend fun calculateCropRegion(
        bitmap: Bitmap,
        aspectRatio: AspectRatio2,
    ): CropRegion = withContext(Dispatchers.Default) {
        // The full bitmap size serves as the crop bound for both the fallback path and the
        // saliency path.
        val maximumDimensions = Size(bitmap.width, bitmap.height)
        val numericAspectRatio = aspectRatio.value
        Logger.i(
            "[Saliency] Computing crop: image=${maximumDimensions.width}x${maximumDimensions.height}, aspectRatio=$aspectRatio ($numericAspectRatio)"
        )

        // Any Exception from the detector ends the method early via return@withContext, so the
        // saliency path below only runs when the detector returns a result.
        val saliencyResult = try {
            saliencyDetectionUseCase.detectSalientRegion(bitmap)
        } catch (exception: Exception) {
            Logger.e(
                exception,
                "[Saliency] Saliency detection threw exception, falling back to default center crop"
            )
            val defaultCrop =
                SmartCropCalculator.computeCropBounds(maximumDimensions, numericAspectRatio)
            Logger.i(
                "[Saliency] Default center crop (pixels): left=${defaultCrop.left}, top=${defaultCrop.top}, " +
                        "width=${defaultCrop.width}, height=${defaultCrop.height}",
            )
            return@withContext defaultCrop
        }

        Logger.i(
            "[Saliency] Salient region center: (${saliencyResult.region.centerX}, ${saliencyResult.region.centerY})"
        )

        val normalizedCrop = SmartCropCalculator.computeCenteredCrop(
            saliencyResult.region.centerX,
            saliencyResult.region.centerY,
            numericAspectRatio,
            maximumDimensions,
        )

        Logger.i("[Saliency] Maximum crop rect: ${normalizedCrop.describeRect()}")

        val pixelCrop = normalizedCrop.toPixelRect(bitmap.width, bitmap.height)

        // toInt drops fractional parts, so a rect left of 12.7 and width of 300.9 become 12 and
        // 300.
        val cropRegion = CropRegion(
            left = pixelCrop.left.toInt(),
            top = pixelCrop.top.toInt(),
            width = pixelCrop.width().toInt(),
            height = pixelCrop.height().toInt(),
        )

        Logger.i(
            "[Saliency] Final crop (pixels): left=${cropRegion.left}, top=${cropRegion.top}, " +
                    "width=${cropRegion.width}, height=${cropRegion.height}"
        )
        return@withContext cropRegion
    }
}
