package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import app.telmelix.upload.UploadImageEncodingConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import logging.Logger

/**
 * Android implementation of [ImageSizeReader] using Context.
 */
internal class ContextImageProcessor(private val context: Context) : ImageSizeReader {
    /**
     * [BitmapFactory] reports raw stored dims (never EXIF-rotated). Swap them
     * when the EXIF orientation rotates the image by 90°/270° so callers see
     * the visible dimensions, matching the bitmap that [applyExifOrientation]
     * produces inside [loadCroppedImage].
     */
    override fun readImageSize(uri: Uri): Size? = decodeImageSize(uri)
        ?.let { size -> swapForOrientation(size, readUriOrientation(uri)) }

    /**
     * Loads the image scaled to fit the configured maximum dimension, applies
     * its EXIF orientation, crops it to [cropRegion] if given and encodes it as JPEG.
     *
     * [cropRegion] is given in the coordinates of the full-size (oriented) image
     * and is mapped onto the scaled bitmap. When loading, the same scale is
     * applied to both dimensions, preserving aspect ratio.
     */
    override fun loadCroppedImage(
        fileUri: Uri,
        config: UploadImageEncodingConfig,
        cropRegion: RectF?
    ): EncodedImage {
        // This is the oriented size, so crop coordinates share axes with the oriented bitmap built
        // below.
        val originalSize = readImageSize(fileUri) ?: throw IOException("Cannot determine image size")

        // Never target more than the source's longest edge
        val maxDimension = minOf(config.maxDimension, maxOf(originalSize.width, originalSize.height))

        val quality = config.qualityForDimension(maxDimension)

        // Load at appropriate scale, then apply the EXIF orientation.
        val scaledBitmap = loadScaledBitmap(fileUri, maxDimension)
            ?: throw IOException("Cannot load image")
        // Orientation is applied after downscaling, so the rotation copies the smaller bitmap.
        val orientedBitmap = applyExifOrientation(fileUri, scaledBitmap)

        // Apply crop if specified; returns the trimmed bitmap or orientedBitmap itself.
        val trimmedBitmap = if (cropRegion != null) {
            cropBitmap(orientedBitmap, originalSize, cropRegion)
        } else {
            orientedBitmap
        }
        val finalSize = Size(trimmedBitmap.width, trimmedBitmap.height)

        // Each intermediate is recycled only when no later step returned that same instance.
        if (trimmedBitmap !== orientedBitmap) orientedBitmap.recycle()
        if (orientedBitmap !== scaledBitmap && trimmedBitmap !== scaledBitmap) scaledBitmap.recycle()

        val output = ByteArrayOutputStream()

        // quality is a fraction; compress expects 0 to 100, so 0.85 becomes 85.
        trimmedBitmap.compress(Bitmap.CompressFormat.JPEG, (quality * 100).toInt(), output)

        // The JPEG bytes are already in output, so the pixels can be released before logging.
        trimmedBitmap.recycle()

        // True whenever a region was passed, even when cropBitmap returned the full frame.
        val hardCrop = cropRegion != null
        Logger.info(
            "Encoded image: ${originalSize.width}x${originalSize.height} -> ${finalSize.width}x${finalSize.height}, " +
                "quality=$quality, size=${output.size()} bytes, hardCrop=$hardCrop"
        )
        return EncodedImage(
            data = output.toByteArray(),
            outputSize = finalSize
        )
    }

    /**
     * Get file image size from a File.
     */
    override fun readFileImageSize(file: File): Size? {
        // A missing file returns null without reaching the decoder.
        if (!file.exists()) return null
        return decodeFileSize(file)
            ?.let { size -> swapForOrientation(size, readFileOrientation(file)) }
    }

    /**
     * Applies EXIF orientation to a bitmap based on its source URI.
     * Handles all tag combinations; returns [bitmap] unchanged on failure.
     */
    private fun applyExifOrientation(uri: Uri, bitmap: Bitmap): Bitmap {
        // A null stream falls back to 1, the EXIF value for no transform; an open failure returns
        // the bitmap untouched.
        val orientation = try {
            context.contentResolver.openInputStream(uri)
                ?.use { input -> readExifOrientation(input) } ?: 1
        } catch (e: Exception) {
            Logger.error(e, "Failed to apply EXIF orientation")
            return bitmap
        }

        val matrix = Matrix()
        // EXIF values: 2 and 4 mirror, 3, 6 and 8 rotate, 5 and 7 rotate then mirror across a
        // diagonal.
        when (orientation) {
            2 -> matrix.postScale(-1f, 1f)
            3 -> matrix.postRotate(180f)
            4 -> matrix.postScale(1f, -1f)
            5 -> { matrix.postRotate(90f); matrix.postScale(-1f, 1f) }
            6 -> matrix.postRotate(90f)
            7 -> { matrix.postRotate(-90f); matrix.postScale(-1f, 1f) }
            8 -> matrix.postRotate(270f)
            else -> return bitmap // No transform needed
        }

        return try {
            // Builds a new bitmap; the source is not recycled here, the caller releases it.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: Exception) {
            Logger.error(e, "Failed to apply EXIF orientation")
            bitmap
        }
    }

    /**
     * Swaps a [Size] when the EXIF [orientation] indicates the visible image
     * is rotated 90°/270° relative to the stored buffer (portrait camera
     * shots). Aligns [readImageSize]'s output with [loadCroppedImage]'s
     * post-orientation view so downstream crop math operates on a single
     * orientation convention.
     */
    private fun swapForOrientation(size: Size, orientation: Int): Size =
        if (isSwappedOrientation(orientation)) Size(size.height, size.width) else size

    /**
     * These four EXIF orientations store width and height transposed relative to the visible
     * image.
     */
    private fun isSwappedOrientation(orientation: Int): Boolean =
        orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
            orientation == ExifInterface.ORIENTATION_ROTATE_270 ||
            orientation == ExifInterface.ORIENTATION_TRANSPOSE ||
            orientation == ExifInterface.ORIENTATION_TRANSVERSE

    /**
     * Compute the smallest power-of-2 sample size that keeps the
     * decoded bitmap no larger than [maxDimension]*2 on its longest edge.
     * This is a memory-only hint to BitmapFactory — the final precise resize
     * happens afterwards via [computeScale].
     */
    private fun computeSampleSize(width: Int, height: Int, maxDimension: Int): Int {
        val longest = maxOf(width, height)
        var sample = 1
        // Example: longest edge 4000, maxDimension 1000: 4000 > 2000 gives sample 2, then 2000 is
        // not > 2000, so decoding yields 2000 and computeScale finishes at 0.5.
        while (longest / sample > maxDimension * 2) {
            sample *= 2
        }
        return sample
    }

    /** Scale factor needed to fit [width]x[height] within [maxDimension] on the longest edge. */
    private fun computeScale(width: Int, height: Int, maxDimension: Int): Float {
        val longest = maxOf(width, height)
        // Never upscales; sources already within the limit keep their size.
        return if (longest > maxDimension) maxDimension.toFloat() / longest else 1f
    }

    private fun readExifOrientation(inputStream: InputStream): Int =
        try { ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
        catch (e: Exception) { ExifInterface.ORIENTATION_NORMAL }

    /**
     * Reads only image bounds (no pixel decode). Used by [readImageSize]
     * and inside [loadScaledBitmap] for sample-size computation.
     */
    private fun decodeImageSize(uri: Uri): Size? = try {
        context.contentResolver.openInputStream(uri)?.use { stream ->
            val options = BitmapFactory.Options().apply {
                // Fills outWidth and outHeight without allocating pixels; decodeStream then
                // returns null by design.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(stream, null, options)

            // Non-positive bounds mean the stream could not be decoded as an image.
            if (options.outWidth > 0 && options.outHeight > 0) {
                Size(options.outWidth, options.outHeight)
            } else null
        }
    } catch (e: Exception) {
        Logger.error(e, "Failed to get image size")
        null
    }

    /**
     * File-mode sibling of [decodeImageSize]. Shares the same
     * inJustDecodeBounds primitive for image-size reads (no full pixel decode).
     */
    private fun decodeFileSize(file: File): Size? = try {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)

        if (options.outWidth > 0 && options.outHeight > 0) {
            Size(options.outWidth, options.outHeight)
        } else null
    } catch (e: Exception) {
        Logger.error(e, "Failed to get image size from file")
        null
    }

    /**
     * Crop [orientedBitmap] using the user-selected [cropRegion] given the
     * [orientedSourceSize] that applies to its orientation. Returns the cropped
     * bitmap or [orientedBitmap] unchanged when the crop is a no-op (full-frame
     * rect or null result).
     */
    private fun cropBitmap(
        orientedBitmap: Bitmap,
        orientedSourceSize: Size,
        cropRegion: RectF
    ): Bitmap {
        val actualBitmapSize = Size(orientedBitmap.width, orientedBitmap.height)
        // CropScaler handles the orientation probe; it returns null only for an empty crop region.
        val uploadCrop = CropScaler.computeCropRect(
            cropRegion = cropRegion,
            originalSize = orientedSourceSize,
            outputSize = actualBitmapSize
        ) ?: return orientedBitmap
        // Offsets truncate toward zero and are clamped into the bitmap, e.g. 1000.7 becomes 1000.
        val left = (uploadCrop.left ?: 0.0).toInt().coerceIn(0, orientedBitmap.width)
        val top = (uploadCrop.top ?: 0.0).toInt().coerceIn(0, orientedBitmap.height)
        // Width and height are kept at least 1 and within the remaining bitmap, because
        // createBitmap rejects zero sizes and out-of-bounds rects.
        val width = (uploadCrop.width ?: 0.0).toInt().coerceAtMost(orientedBitmap.width - left).coerceAtLeast(1)
        val height = (uploadCrop.height ?: 0.0).toInt().coerceAtMost(orientedBitmap.height - top).coerceAtLeast(1)
        // Returning the same instance tells loadCroppedImage not to recycle orientedBitmap.
        if (left == 0 && top == 0 && width == orientedBitmap.width && height == orientedBitmap.height) {
            return orientedBitmap
        }
        return Bitmap.createBitmap(orientedBitmap, left, top, width, height)
    }

    /**
     * Decodes the image with a power-of-2 BitmapFactory.Options.inSampleSize
     * (memory-bound pre-sample), then downscales it with
     * [Bitmap.createScaledBitmap] so its longest edge fits [maxDimension].
     * EXIF orientation is not applied here; see [applyExifOrientation].
     */
    private fun loadScaledBitmap(uri: Uri, maxDimension: Int): Bitmap? {
        return try {
            // Raw stored bounds suffice here; the longest edge is the same before and after
            // orientation.
            val sourceSize = decodeImageSize(uri) ?: return null

            // Step 1: memory-bound power-of-2 pre-sample.
            val sample = computeSampleSize(sourceSize.width, sourceSize.height, maxDimension)
            val decodeOptions = BitmapFactory.Options().apply {
                inSampleSize = sample
            }
            // A second stream is opened because the bounds pass consumed the first.
            val sampled = context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, decodeOptions)
            } ?: return null

            // Step 2: filter downscale from sampled to target.
            val scale = computeScale(sampled.width, sampled.height, maxDimension)
            if (scale >= 1f) {
                // Already at-or-below target after pre-sample, no further filter.
                return sampled
            }

            // Sizes truncate, e.g. 2000x1500 at scale 0.5 gives 1000x750.
            val scaled = Bitmap.createScaledBitmap(
                sampled,
                (sampled.width * scale).toInt(),
                (sampled.height * scale).toInt(),
                /* filter = */ true
            )
            // createScaledBitmap can return the source itself when the size is unchanged.
            if (scaled !== sampled) sampled.recycle()
            scaled
        } catch (e: Exception) {
            Logger.error(e, "Failed to load and resize bitmap")
            null
        }
    }

    /**
     * Reads the EXIF orientation tag from a content URI.
     * Returns [ExifInterface.ORIENTATION_NORMAL] if the URI cannot be opened
     * or the tag is absent.
     */
    private fun readUriOrientation(uri: Uri): Int =
        try {
            // A null stream counts as ORIENTATION_NORMAL, same as an absent tag.
            context.contentResolver.openInputStream(uri)?.use { input ->
                readExifOrientation(input)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }

    /** Reads the EXIF orientation tag from a file path. */
    private fun readFileOrientation(file: File): Int =
        try {
            ExifInterface(file.absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
}
