package cropping

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.SizeF
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn

/**
 * Geometry is in two spaces. cropRect, frameRect and centerOffset are screen coordinates; image
 * bounds are bitmap pixels. Screen = image pixel * scale + image top-left on screen.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class CroppingState(
    val configuration: CroppingConfiguration
) {
    // ========================================================================
    // Image Transform State - Delegated Properties
    // ========================================================================
    private var _scale by mutableFloatStateOf(1f)
    /**
     * Center of the displayed image in screen coordinates. It stays Unspecified until
     * setCenterOffset or a transform assigns it.
     */
    private var _centerOffset by mutableStateOf(Offset.Unspecified)
    private var _minScale by mutableFloatStateOf(1f)
    private var _baseScale by mutableFloatStateOf(1f)
    private val _preserveZoom = false

    // ========================================================================
    // Image & Content Rects - Backing Fields
    // ========================================================================
    private var _bitmap by mutableStateOf<Bitmap?>(null)
    private var _initialized by mutableStateOf(true)
    private var _frameRect by mutableStateOf(RectF())
    private var _cropRect by mutableStateOf(RectF())
    private var _imageOffset by mutableStateOf(Size.Zero)

    // ========================================================================
    // Computed Properties - Scale
    // ========================================================================
    val scale get() = _scale
    val minScale get() = _minScale
    val baseScale get() = _baseScale
    /** When true, the zoom a gesture leaves is kept instead of settling back to baseScale; nothing turns it on. */
    val preserveZoom get() = _preserveZoom
    val currentScale: Float get() = scale

    // ========================================================================
    // Image Computed Properties
    // ========================================================================
    val bitmap: Bitmap?
        get() = _bitmap

    val imageOffset: Size
        get() = _imageOffset

    val imageSize: SizeF
        get() {
            val bmp = bitmap ?: return SizeF(0f, 0f)
            return SizeF(bmp.width.toFloat(), bmp.height.toFloat())
        }

    // ========================================================================
    // Geometry Computed Properties
    // ========================================================================
    val frameRect: RectF
        get() = _frameRect

    val cropRect: RectF
        get() = _cropRect

    val initialized: Boolean
        get() = _initialized

    /**
     * Crop size in image pixels. For example, a 300x200 cropRect at scale 2 gives 150x100.
     */
    val cropSize: SizeF
        get() {
            if (cropRect.isEmpty) return SizeF(0f, 0f)
            val invScale = 1f / currentScale
            return SizeF(
                cropRect.width() * invScale,
                cropRect.height() * invScale
            )
        }

    // ========================================================================
    // Normalization & Coordinates - All in this class
    // ========================================================================

    fun floorToThousandth(value: Float): Float {
        val multiplied = value * 1000f
        val floored = floor(multiplied.toDouble()).toFloat()
        return floored / 1000f
    }

    /**
     * Converts a normalized rect (0-1 range) to pixel coordinates
     * based on the current image size.
     *
     * Public API function for coordinate conversion.
     *
     * @param rect The normalized rect with coordinates in 0-1 range
     * @return RectF with pixel coordinates
     */
    fun toPixelRect(rect: RectF): RectF {
        // With no bitmap, imageSize is 0x0, so every coordinate becomes 0.
        return RectF(
            rect.left * imageSize.width,
            rect.top * imageSize.height,
            rect.right * imageSize.width,
            rect.bottom * imageSize.height,
        )
    }

    /**
     * Moves a frame, keeping its size, until the crop rect lies completely inside it.
     *
     * The algorithm:
     * 1. Start with the frame rect
     * 2. If the crop rect is inside the frame, done
     * 3. Otherwise, center the frame on the bounding box of the frame and the crop rect
     * 4. Repeat until the crop rect is inside the frame, at most 100 times
     *
     * @param currentFrame The frame rectangle (with desired size)
     * @return The moved frame rectangle
     */
    fun adjustFrameToImage(currentFrame: RectF): RectF {
        // Special case: no crop rect yet, return frame as-is
        if (cropRect.isEmpty) return currentFrame

        // currentFrame is copied so the caller's rect is never mutated.
        var f = RectF(currentFrame)
        var crop = RectF()
        // When the frame misses cropRect entirely, crop is set to the frame itself. That still
        // differs from cropRect, so the loop runs.
        val hasIntersection = crop.setIntersect(cropRect, f)
        if (!hasIntersection) {
            crop = RectF(f)
        }

        var i = 0
        // The loop stops once cropRect, compared at hundredths, lies inside f. If the frame is
        // smaller than cropRect on either axis, that can never happen, and the loop ends at 100
        // iterations.
        while (!CropGeometry.areRectsEqualAtPrecision(crop, cropRect, 2) && i < 100) {
            i++
            val unionCropAndFrame = RectF()
            // The first union into an empty RectF copies f, so the result is the bounding box of f
            // and cropRect.
            unionCropAndFrame.union(f)
            unionCropAndFrame.union(cropRect)

            val toAspectCrop = RectF(unionCropAndFrame)
            val w = currentFrame.width() / 2
            val h = currentFrame.height() / 2

            // The frame keeps its original size and is only recentered on that bounding box.
            f = RectF(
                toAspectCrop.centerX() - w,
                toAspectCrop.centerY() - h,
                toAspectCrop.centerX() + w,
                toAspectCrop.centerY() + h
            )
            crop = RectF()
            val hasIntersection = crop.setIntersect(cropRect, f)
            if (!hasIntersection) {
                crop = RectF(f)
            }
        }

        return f
    }

    /**
     * Converts a screen coordinate to image pixel coordinates.
     * Uses computeImageScreenRect() internally.
     */
    fun screenToImagePoint(screenPoint: Offset): Offset {
        val imageOnScreen = computeImageScreenRect()
        // The zero-scale check prevents division by zero below.
        if (imageOnScreen.isEmpty || currentScale == 0f) {
            return Offset.Unspecified
        }

        // For example, with the image left edge at 250 on screen and scale 0.5, screen x 300 maps
        // to image x 100.
        return Offset(
            screenPoint.x - imageOnScreen.left,
            screenPoint.y - imageOnScreen.top
        ) / currentScale
    }

    // ========================================================================
    // Validation - All in this class
    // ========================================================================

    /**
     * Checks if the cropping area is at least the minimum allowed output size.
     */
    fun isCropAboveMinimum(): Boolean {
        val minSize = configuration.minimumAllowedOutputImageSize
        val size = cropSize
        // The result is 0 or 1 only when both width and height reach the minimum after truncation
        // to hundredths.
        return CropGeometry.compareSizes(SizeF(size.width, size.height), minSize, 2) >= 0
    }

    /**
     * Checks if the crop rect is completely inside the image bounds.
     */
    fun isCropInsideImage(): Boolean {
        // An empty crop or a missing bitmap counts as inside.
        if (cropRect.isEmpty) return true
        val imageRect = computeImageScreenRect()
        if (imageRect.isEmpty) return true

        // Calculate intersection
        val intersection = RectF()
        val hasIntersection = intersection.setIntersect(cropRect, imageRect)
        if (!hasIntersection) return false

        // Check if intersection equals crop rect (crop is completely inside)
        return CropGeometry.areRectsEqualAtPrecision(intersection, cropRect, 2)
    }

    /**
     * Performs comprehensive validation of the cropping state.
     *
     * @return ValidationResult indicating if state is valid and, if not,
     *         whether crop is too small or too large
     */
    fun validate(): ValidationResult {
        return when {
            !isCropAboveMinimum() -> ValidationResult.TOO_LARGE
            !isCropInsideImage() -> ValidationResult.TOO_SMALL
            else -> ValidationResult.VALID
        }
    }

    /**
     * Returns true if state is valid (no errors).
     */
    fun isStateValid(): Boolean =
        isCropAboveMinimum() && isCropInsideImage()

    // ========================================================================
    // Transforms - All in this class
    // ========================================================================

    /**
     * Centers the image on a user-selected frame rectangle.
     * Works with both normalized (0-1 range) and pixel coordinates.
     *
     * Public API function for user interactions.
     */
    fun centerOnFrame(focalFrame: RectF) {
        var effectiveFrame = focalFrame
        // A non-empty frame whose right and bottom are both at most 1 is read as normalized. Any
        // other non-empty frame is taken as pixels.
        if (!effectiveFrame.isEmpty && effectiveFrame.right <= 1f && effectiveFrame.bottom <= 1f) {
            effectiveFrame = toPixelRect(effectiveFrame)
        } else if (effectiveFrame.isEmpty) {
            // An empty frame falls back to the current crop bounds in image pixels, which
            // recenters on the present crop.
            effectiveFrame = computeImageBounds()
        }

        val frameScale = currentScale

        val scaledRect = CropGeometry.scaleRect(effectiveFrame, frameScale)

        // Only update if we have a valid cropRect for reference
        if (cropRect.isEmpty) return

        val cropRectCenter = Offset(cropRect.centerX(), cropRect.centerY())
        val imageScreenRect = computeImageScreenRect()
        val frameCenterOnScreen = Offset(
            imageScreenRect.left + scaledRect.centerX(),
            imageScreenRect.top + scaledRect.centerY()
        )
        // Shifting centerOffset by the gap between the two centers puts the frame's center under
        // the crop center.
        val offsetX =
            _centerOffset.x + (cropRectCenter.x - frameCenterOnScreen.x)
        val offsetY =
            _centerOffset.y + (cropRectCenter.y - frameCenterOnScreen.y)

        // This is the image screen rect at the proposed offset.
        val movedRect = RectF(
            offsetX - imageScreenRect.width() / 2,
            offsetY - imageScreenRect.height() / 2,
            offsetX + imageScreenRect.width() / 2,
            offsetY + imageScreenRect.height() / 2
        )

        // The image rect is moved until it contains cropRect, so the image keeps covering the crop
        // after centering.
        val newOffset = adjustFrameToImage(movedRect)
        _centerOffset = Offset(newOffset.centerX(), newOffset.centerY())
    }

    /**
     * Zooms and centers the image to fill the specified region.
     * Calculates the required scale to fill the region and then centers on it.
     *
     * Public API function for user interactions.
     *
     * @param region The normalized region (0-1 range) to fill
     */
    fun zoomToRegion(region: RectF) {
        if (cropRect.isEmpty || region.isEmpty) return

        // Convert normalized region to pixel coordinates
        val pixelRegion = toPixelRect(region)

        // Calculate scale needed to fill the region
        // Use the larger of width/height ratios to ensure the region fills the crop area
        val widthRatio = cropRect.width() / pixelRegion.width()
        // For example, a 400x300 crop and a 200x100 pixel region give ratios 2 and 3, so the scale
        // is 3.
        val heightRatio = cropRect.height() / pixelRegion.height()
        val newScale = maxOf(widthRatio, heightRatio).coerceIn(0.05f, 20f)

        // The scale must be set before centerOnFrame, because that method reads currentScale.
        setScale(newScale)
        // Center on the region
        centerOnFrame(region)
    }

    // ========================================================================
    // Cropping & Result - All in this class
    // ========================================================================

    /**
     * Crops a bitmap to the current cropRect and returns the result with the normalized crop region.
     * Returns null if the crop region is empty or cropping throws an exception.
     */
    fun cropBitmap(originalBitmap: Bitmap): ImageCroppingResult? {
        val imageBounds = computeImageBounds()

        // Crop bounds in image pixels, clipped to originalBitmap's edges.
        val imageBoundsInBitmap = RectF(
            maxOf(0f, imageBounds.left),
            maxOf(0f, imageBounds.top),
            minOf(originalBitmap.width.toFloat(), imageBounds.right),
            minOf(originalBitmap.height.toFloat(), imageBounds.bottom)
        )

        val width = imageBoundsInBitmap.width().toInt()
        val height = imageBoundsInBitmap.height().toInt()

        // An empty or fully clipped region returns null without calling createBitmap.
        if (width <= 0 || height <= 0) return null

        return try {
            // coerceAtMost keeps x + width and y + height within the bitmap. createBitmap throws
            // if they exceed it, and any exception here yields null.
            val cropped = Bitmap.createBitmap(
                originalBitmap,
                imageBoundsInBitmap.left.toInt().coerceAtLeast(0),
                imageBoundsInBitmap.top.toInt().coerceAtLeast(0),
                width.coerceAtMost(
                    originalBitmap.width - imageBoundsInBitmap.left.toInt().coerceAtLeast(0)
                ),
                height.coerceAtMost(
                    originalBitmap.height - imageBoundsInBitmap.top.toInt().coerceAtLeast(0)
                )
            )

            // croppedRegion is normalized against the state's own bitmap size, not
            // originalBitmap's.
            ImageCroppingResult(
                croppedImage = cropped,
                croppedRegion = getNormalizedCropRect()
            )
        } catch (e: Exception) {
            null
        }
    }

    fun getNormalizedCropRect(): RectF {
        return computeNormalizedCrop()
    }

    // ========================================================================
    // Setters for Recomposition Parameters
    // ========================================================================

    fun setMinScale(minScale: Float) {
        _minScale = minScale
    }

    fun setBaseScale(baseScale: Float) {
        _baseScale = baseScale
    }

    fun setCropRect(
        cropRect: RectF,
    ) {
        _cropRect = cropRect
    }

    fun setCenterOffset(
        centerOffset: Offset,
    ) {
        _centerOffset = centerOffset
    }

    fun setScale(scale: Float) {
        _scale = scale
    }

    fun setFrameRect(rect: RectF) {
        _frameRect = rect
    }

    fun setBitmap(bitmap: Bitmap?) {
        _bitmap = bitmap
    }

    fun setImageOffset(imageOffset: Size) {
        _imageOffset = imageOffset
    }

    fun setInitialized(value: Boolean) {
        _initialized = value
    }

    // ========================================================================
    // User Interaction Operations
    // ========================================================================

    /**
     * Calculates the scale that fits or fills the image into the given container size.
     */
    fun calculateFitScale(scaleType: ContentType, containerSize: Size): Float {
        val imgSize = this.imageSize
        // Zero sizes return 1 instead of dividing by zero.
        if (imgSize.width == 0f || imgSize.height == 0f) {
            return 1f
        }

        if (containerSize.width == 0f || containerSize.height == 0f) {
            return 1f
        }

        // For example, a 2000x1000 image in a 1000x1000 container gives 0.5 for fit and 1 for
        // fill, both clamped to [0.05, 20].
        val scaleX = containerSize.width / imgSize.width
        val scaleY = containerSize.height / imgSize.height

        val newScale = when (scaleType) {
            ContentType.ASPECT_FIT -> min(scaleX, scaleY)
            ContentType.ASPECT_FILL -> max(scaleX, scaleY)
        }

        return newScale.coerceIn(0.05f, 20f)
    }

    /**
     * Moves the center offset so the image keeps covering the cropRect bounds.
     */
    fun clampCenter() {
        if (cropRect.isEmpty) return

        val imageOnScreen = computeImageScreenRect()
        if (imageOnScreen.isEmpty) return

        var deltaX = 0f
        var deltaY = 0f

        // Check left/right bounds
        when {
            // Only one edge per axis is corrected. When the image is narrower than cropRect, the
            // left branch wins and the right edge may still fall short.
            imageOnScreen.left > cropRect.left -> {
                deltaX = cropRect.left - imageOnScreen.left
            }

            imageOnScreen.right < cropRect.right -> {
                deltaX = cropRect.right - imageOnScreen.right
            }
        }

        // Check top/bottom bounds
        when {
            imageOnScreen.top > cropRect.top -> {
                deltaY = cropRect.top - imageOnScreen.top
            }

            imageOnScreen.bottom < cropRect.bottom -> {
                deltaY = cropRect.bottom - imageOnScreen.bottom
            }
        }

        if (deltaX != 0f || deltaY != 0f) {
            // Translating the center moves the whole image by the same delta.
            _centerOffset += Offset(deltaX, deltaY)
        }
    }

    /**
     * Zooms the image at a specific point.
     */
    fun zoomAt(newScale: Float, imagePoint: Offset, screenPoint: Offset) {
        val s = imageSize
        // Guard: if image size not set, just set scale without adjusting offset
        if (s.width == 0f || s.height == 0f || newScale == 0f) {
            setScale(newScale)
            return
        }

        val newWidth = s.width * newScale
        val newHeight = s.height * newScale

        // This is the image's top-left on screen that keeps imagePoint under screenPoint at
        // newScale. For example, image point (100,50) at screen (400,300) and scale 2 gives
        // (200,200).
        val newCenterOffsetX = screenPoint.x - (imagePoint.x * newScale)
        val newCenterOffsetY = screenPoint.y - (imagePoint.y * newScale)

        // Image center: top-left corner plus half the scaled size
        val topLeftX = newCenterOffsetX + (newWidth / 2f)
        val topLeftY = newCenterOffsetY + (newHeight / 2f)

        // Continuing the example, a 1000x500 image gives a center offset of (1200,700).
        _centerOffset = Offset(topLeftX, topLeftY)

        setScale(newScale)
    }

    // ========================================================================
    // Helpers
    // ========================================================================

    /**
     * Computes the normalized rectangle (0-1 range) representing the cropped region
     * in the coordinate space of the original bitmap.
     */
    fun computeNormalizedCrop(): RectF {
        val imageBounds = computeImageBounds()
        if (imageSize.width == 0f || imageSize.height == 0f) {
            return RectF()
        }

        // For example, bounds 250..750 in a 1000-pixel-wide image give 0.25..0.75, floored to
        // thousandths and clamped to [0,1].
        val left = imageBounds.left / imageSize.width
        val top = imageBounds.top / imageSize.height
        val right = imageBounds.right / imageSize.width
        val bottom = imageBounds.bottom / imageSize.height

        return RectF(
            maxOf(0f, floorToThousandth(left)),
            maxOf(0f, floorToThousandth(top)),
            minOf(1f, floorToThousandth(right)),
            minOf(1f, floorToThousandth(bottom))
        )
    }

    /**
     * Computes the bounds of the cropped region in the coordinate space of the original bitmap.
     */
    fun computeImageBounds(): RectF {
        val imageOnScreen = computeImageScreenRect()

        if (imageOnScreen.isEmpty || cropRect.isEmpty) {
            return RectF()
        }

        // The crop is taken relative to the image's on-screen top-left, then divided by scale to
        // get image pixels. For example, offset 50 at scale 0.5 becomes 100.
        val cropOnImageOnScreen = RectF(
            cropRect.left - imageOnScreen.left,
            cropRect.top - imageOnScreen.top,
            cropRect.right - imageOnScreen.left,
            cropRect.bottom - imageOnScreen.top
        )

        val normalizedScale = 1f / currentScale

        return CropGeometry.scaleRect(
            cropOnImageOnScreen,
            normalizedScale,
        )
    }

    val centerOffset: Offset
        get() = _centerOffset

    /**
     * Computes the bounds of the displayed image on screen.
     */
    fun computeImageScreenRect(): RectF {
        if (imageSize.width == 0f || imageSize.height == 0f) return RectF()

        val imgDisplayWidth = imageSize.width * scale
        val imgDisplayHeight = imageSize.height * scale

        // The displayed image is centered on centerOffset, with its size equal to the bitmap size
        // times scale.
        return RectF(
            centerOffset.x - imgDisplayWidth / 2,
            centerOffset.y - imgDisplayHeight / 2,
            centerOffset.x + imgDisplayWidth / 2,
            centerOffset.y + imgDisplayHeight / 2
        )
    }

}
