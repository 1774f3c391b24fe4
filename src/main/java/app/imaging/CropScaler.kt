package app.imaging

import android.graphics.RectF
import android.util.Size
import app.telmelix.upload.UploadCropSpec
import timber.log.Timber

/**
 * Pure crop-rectangle math: given the original and output sizes, produces the
 * [UploadCropSpec].
 *
 * Stateless utility; caller passes sizes already resolved by
 * [ImageSizeReader.readImageSize] (which folds EXIF orientation).
 */
internal object CropScaler {
    /**
     * Probes for an orientation mismatch between [originalSize] and [outputSize].
     * Logs a warning when one is landscape and the other portrait and returns
     * [originalSize] with width and height swapped; otherwise returns [originalSize].
     */
    internal fun adjustOrientation(originalSize: Size, outputSize: Size, label: String): Size {
        // A square size is neither landscape nor portrait, so it never counts as a mismatch on
        // either side.
        val originalLandscape = originalSize.width > originalSize.height
        val originalPortrait = originalSize.width < originalSize.height
        val outputLandscape = outputSize.width > outputSize.height
        val outputPortrait = outputSize.width < outputSize.height

        // Only a strict landscape-versus-portrait disagreement triggers the swap; equal or
        // same-shaped orientations pass through.
        val orientationMismatch =
            (originalLandscape && outputPortrait) || (originalPortrait && outputLandscape)

        if (orientationMismatch) {
            Timber.w(
                "[CropScaling] orientation mismatch[%s]: original=%dx%d output=%dx%d; " +
                    "swapping originalSize to recover. Likely a regression of the " +
                    "EXIF-aware ImageResizerUtil.getImageSize contract.",
                label, originalSize.width, originalSize.height, outputSize.width, outputSize.height
            )
            // Swapping makes the scale factors compare matching edges, e.g. original 4000x3000
            // against output 750x1000 becomes 3000x4000, giving 0.25 on both axes.
            return Size(originalSize.height, originalSize.width)
        }
        return originalSize
    }

    /**
     * Maps a crop rect given in [originalSize] coordinates onto [outputSize].
     * Returns null when [cropRegion] is null or empty.
     */
    internal fun computeCropRect(
        cropRegion: RectF?,
        originalSize: Size,
        outputSize: Size
    ): UploadCropSpec? {
        // RectF.isEmpty is true when left >= right or top >= bottom, so zero-area and inverted
        // rects produce no crop.
        if (cropRegion == null || cropRegion.isEmpty) {
            return null
        }

        // Must run before the scale factors are taken, or a swapped original would stretch the
        // crop on each axis.
        val effectiveOriginal = adjustOrientation(originalSize, outputSize, "rect")

        // maxOf(..., 1) keeps a zero-sized original from dividing by zero. Example: original
        // 4000x3000, output 1000x750 gives scaleX 0.25, so a crop left of 400 maps to 100.
        val scaleX = outputSize.width.toFloat() / maxOf(effectiveOriginal.width, 1)
        val scaleY = outputSize.height.toFloat() / maxOf(effectiveOriginal.height, 1)

        return UploadCropSpec(
            height = (cropRegion.height() * scaleY).toDouble(),
            left = (cropRegion.left * scaleX).toDouble(),
            top = (cropRegion.top * scaleY).toDouble(),
            width = (cropRegion.width() * scaleX).toDouble()
        )
    }

}
