package app.telmelix

import android.util.Size
import app.telmelix.geometry.CropRegion
import app.telmelix.geometry.NormalizedRect

/**
 * Calculates crop bounds for photos using saliency and aspect ratio preservation.
 */
object SmartCropCalculator {

    /**
     * Compute final crop bounds in pixel space using provided image size and target pixel aspect ratio.
     *
     * @param imageSize size of the source image (pixels)
     * @param targetPixelAspectRatio desired crop aspect ratio (width/height) in pixel space
     */
    fun computeCropBounds(
        imageSize: Size,
        targetPixelAspectRatio: Float
    ): CropRegion {
        // Fixed at the image center, so this crop is always centered.
        val centerX = 0.5f
        val centerY = 0.5f

        val rect = computeCenteredCrop(
            salientCenterX = centerX,
            salientCenterY = centerY,
            targetPixelAspectRatio = targetPixelAspectRatio,
            imageSize = imageSize
        ).toPixelRect(imageSize.width, imageSize.height)

        // toInt truncates, so the pixel crop can be up to one pixel smaller than the exact bounds.
        return CropRegion(
            left = rect.left.toInt(),
            top = rect.top.toInt(),
            width = rect.width().toInt(),
            height = rect.height().toInt()
        )
    }

    /**
     * Compute a crop rectangle centered on the provided salient coordinates and preserving aspect ratio.
     */
    fun computeCenteredCrop(
        salientCenterX: Float,
        salientCenterY: Float,
        targetPixelAspectRatio: Float,
        imageSize: Size
    ): NormalizedRect {
        // A zero height gives Infinity or NaN, so imageSize must be non-empty. Example: 4000x3000
        // with target 1.0 gives 1.333, then 0.75.
        val imageAspectRatio = imageSize.width.toFloat() / imageSize.height.toFloat()
        // Convert target pixel aspect into normalized aspect ratio
        val normalizedAspectRatio = targetPixelAspectRatio / imageAspectRatio

        // Only one side shrinks and the other spans the whole image. Example: 0.75 gives width
        // 0.75, height 1.0.
        val (width, height) = if (normalizedAspectRatio <= 1.0f) {
            normalizedAspectRatio to 1.0f
        } else {
            1.0f to 1.0f / normalizedAspectRatio
        }

        // The range is valid because width and height never exceed 1. Example: 0.5 - 0.375 =
        // 0.125, within [0, 0.25].
        val left = (salientCenterX - width / 2.0f).coerceIn(0.0f, 1.0f - width)
        val top = (salientCenterY - height / 2.0f).coerceIn(0.0f, 1.0f - height)

        return NormalizedRect(left, top, width, height)
    }

    /**
     * Blend face bounds with saliency-detected region to refine focus area.
     * Expands face bounds by 20% on each side and blends 70% face, 30% saliency.
     */
    fun blendFaceWithSaliency(
        saliencyRect: NormalizedRect,
        faceRect: NormalizedRect
    ): NormalizedRect {
        // Expand face bounds by 20% on each side for padding
        val expandedFace = NormalizedRect(
            faceRect.left - faceRect.width * 0.2f,
            faceRect.top - faceRect.height * 0.2f,
            faceRect.width * 1.4f,
            faceRect.height * 1.4f
        )

        // Blend 70% face, 30% saliency
        return NormalizedRect(
            expandedFace.left * 0.7f + saliencyRect.left * 0.3f,
            expandedFace.top * 0.7f + saliencyRect.top * 0.3f,
            expandedFace.width * 0.7f + saliencyRect.width * 0.3f,
            expandedFace.height * 0.7f + saliencyRect.height * 0.3f
        )
    }
}
