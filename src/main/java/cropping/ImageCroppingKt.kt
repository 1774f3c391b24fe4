/*
 * Shows a bitmap for interactive cropping in Compose and turns the user's pan and pinch into a
 * crop result through a CroppingState. The image is first reduced off the main thread to a preview
 * that fits the canvas and memory limits, and any bitmap allocated along the way is recycled once
 * it is no longer drawn. When the container is measured, or the image, aspect ratio or crop
 * override changes, the frame and crop rectangles are rebuilt and the image is fitted or zoomed to
 * the override. Gestures change scale and center directly, then a coroutine settles zoom and
 * position so the crop area stays covered. When isActive turns true the state is corrected if
 * needed and the full-resolution image is cropped.
 */
package cropping

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.SizeF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.telmelix.AspectRatio2
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay
import app.design.DesignTokens

/**
 * The Boolean is true when the returned bitmap was allocated here and the caller must recycle it,
 * and false when it is the caller's own source.
 */
private fun downscaleBitmapPair(source: Bitmap): Pair<Bitmap, Boolean> {
    val softwareBmp = ensureSoftwareBitmap(source)
    val copied = softwareBmp !== source
    // A hardware source that fits still returns its software copy, flagged as owned.
    if (fitsTextureLimit(softwareBmp)) return if (copied) Pair(softwareBmp, true) else Pair(source, false)
    val (maxW, maxH) = getMaxBitmapSize()
    val width = max(softwareBmp.width, 1).toDouble()
    val height = max(softwareBmp.height, 1).toDouble()
    val targetBytes = 96 * 1024 * 1024 // ~96 MB
    val curBytes = max(softwareBmp.allocationByteCount.toLong(), 1L).toDouble()
    // Bytes grow with area, so the side scale is the square root of the byte ratio: a 384 MB
    // bitmap gives sqrt(96/384) = 0.5, halving each side and quartering the bytes.
    val bytesScale = sqrt(targetBytes.toDouble() / curBytes)
    // Capped at 1.0, so this never enlarges; for example a width of 8000 with a max width of 4096
    // gives 0.512.
    val limitScale = min(maxW.toDouble() / width, min(maxH.toDouble() / height, 1.0))
    var scale = min(bytesScale, limitScale) // 计算初始 scale（基于字节和尺寸限制）

    // 第一次下采样（默认 filterable）
    var scaled = Bitmap.createScaledBitmap(softwareBmp, max(1, (width * scale).toInt()), max(1, (height * scale).toInt()), true) // true → filterable
    // 循环自迭代缩小，最多自迭代 8 次，或直到字节数达标——逐步缩小 scale*0.85
    var iters = 0
    // Each pass shrinks the side scale by 15%, up to 8 passes, so the result can still exceed the
    // target after the last pass.
    while (scaled.allocationByteCount > targetBytes && iters < 8) {
        iters++
        scale *= 0.85
        // Every pass rescales from softwareBmp rather than from the previous result, so quality
        // does not degrade step by step and the previous result can be recycled.
        val next = Bitmap.createScaledBitmap(softwareBmp, max(1, (width * scale).toInt()), max(1, (height * scale).toInt()), true) // true → filterable
        scaled.recycle()
        scaled = next
    }
    // The software copy is only an intermediate once a scaled bitmap exists, so it is released
    // here.
    if (copied) softwareBmp.recycle()
    return Pair(scaled, true)
}

/**
 * The frame must be set before the crop rect, which is derived from it by centering the largest
 * rect of the given ratio inside the frame.
 */
private fun applyContainerSize(
    state: CroppingState,
    containerSize: IntSize,
    configuration: CroppingConfiguration,
    aspectRatio: AspectRatio2,
) {
    val bounds = RectF(0f, 0f, containerSize.width.toFloat(), containerSize.height.toFloat())
    val frame = when (configuration.presentationStyle) {
        // IN_CONTEXT maps the normalized viewport into the container, while FULL_SCREEN uses the
        // whole container.
        PresentationStyle.IN_CONTEXT -> mapViewportToBounds(configuration.viewportRect, bounds)
        PresentationStyle.FULL_SCREEN -> bounds
    }
    state.setFrameRect(frame)
    state.setCropRect(applyAspectRatio(frame, aspectRatio))
}

private fun fitsTextureLimit(bitmap: Bitmap): Boolean {
    // Check the decoded byte size (~96 MB) and the canvas's maximum bitmap dimensions.
    val (maxW, maxH) = getMaxBitmapSize()
    val byteLimit = 96 * 1024 * 1024
    // All three limits must hold; a bitmap under 96 MB but wider than the canvas limit still
    // fails.
    return bitmap.allocationByteCount <= byteLimit && bitmap.width <= maxW && bitmap.height <= maxH
}

private fun getMaxBitmapSize(): Pair<Int, Int> {
    // Respect the canvas's maximum bitmap dimensions.
    val canvas = android.graphics.Canvas()
    val maxW = canvas.maximumBitmapWidth
    val maxH = canvas.maximumBitmapHeight
    // Each limit is kept at least 1, so a reported zero cannot force the scale in
    // downscaleBitmapPair to zero.
    return Pair(max(maxW, 1), max(maxH, 1))
}

// Hardware bitmaps can't be scaled or drawn into, so work on a software copy when possible.
private fun ensureSoftwareBitmap(source: Bitmap): Bitmap {
    if (source.config == Bitmap.Config.HARDWARE) {
        val copy = source.copy(Bitmap.Config.ARGB_8888, false)
        // When the copy fails and returns null, the hardware bitmap itself is returned.
        if (copy != null) return copy
    }
    return source
}

fun applyAspectRatio(viewportFrame: RectF, aspectRatio: AspectRatio2): RectF {
    val ratio = aspectRatio.ratio
    return CropGeometry.centerCropToAspect(viewportFrame, ratio)
}

// Maps a normalized (0..1) viewport rect into the given bounds.
fun mapViewportToBounds(viewportRect: RectF, bounds: RectF): RectF {
    // A zero or negative width or height falls back to the full bounds.
    if (viewportRect.width() <= 0f || viewportRect.height() <= 0f) return bounds
    val left = viewportRect.left.coerceIn(0f, 1f)
    val top = viewportRect.top.coerceIn(0f, 1f)
    // Width and height are clamped so the rect cannot pass the right or bottom edge: left 0.8 with
    // width 0.5 becomes width 0.2. With bounds 1000 by 2000, the rect (0.1, 0.2, 0.9, 0.6) maps to
    // (100, 400, 900, 1200).
    val width = viewportRect.width().coerceIn(0f, 1f - left)
    val height = viewportRect.height().coerceIn(0f, 1f - top)
    return RectF(
        bounds.left + bounds.width() * left,
        bounds.top + bounds.height() * top,
        bounds.left + bounds.width() * (left + width),
        bounds.top + bounds.height() * (top + height),
    )
}

@Composable
internal fun ImageCroppingView(
    image: Bitmap,
    configuration: CroppingConfiguration,
    aspectRatio: AspectRatio2,
    cropRectOverride: RectF?,
    isActive: Boolean,
    onCropResult: (ImageCroppingResult) -> Unit,
    onUserInteraction: () -> Unit,
    onCropGenerated: () -> Unit,
    modifier: Modifier = Modifier,
    isProcessing: Boolean = false,
    state: CroppingState = rememberCroppingState(configuration),
) {
    val scope = rememberCoroutineScope()
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Downscaled copy of the image used for drawing.
    var previewDisplay by remember { mutableStateOf<CanvasPreviewDisplay?>(null) }
    // Lets onDispose below read the latest preview instead of the value captured at first
    // composition.
    val currentPreview = rememberUpdatedState(previewDisplay)
    LaunchedEffect(image) {
        val requested = image
        // The downscale runs on the Default dispatcher, so large bitmaps are not scaled on the
        // main thread.
        val (bitmap, isOwned) = withContext(Dispatchers.Default) { downscaleBitmapPair(requested) } // 在后台线程执行 downscale
        if (requested !== image) {
            if (isOwned && bitmap !== requested) bitmap.recycle()
            return@LaunchedEffect
        }
        val previous = previewDisplay
        previewDisplay = CanvasPreviewDisplay(bitmap, isOwned)
        // Only an owned preview is recycled; an unowned one is the caller's image.
        if (previous != null && previous.isOwned) {
            // Wait a frame so the previous bitmap is no longer drawn before recycling it.
            withFrameNanos { }
            previous.bitmap.recycle()
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            val value = currentPreview.value
            // On leaving composition, only an owned preview is recycled.
            if (value != null && value.isOwned) value.bitmap.recycle()
        }
    }
    val previewBitmap = previewDisplay?.bitmap
    // The ImageBitmap wrapper is rebuilt only when the preview bitmap changes.
    val previewImage = remember(previewBitmap) { previewBitmap?.asImageBitmap() }
    // Fades the overlay out over 400 ms while processing and back in afterwards.
    val overlayVisibility by animateFloatAsState(
        targetValue = if (isProcessing) 0f else 1f,
        animationSpec = tween(400),
        label = "overlayVisibility",
    )
    val maskAlpha: Float = DesignTokens.state.resolve(TelmeLixEditorCropOverlay.ViewportMaskOpacity)
    LaunchedEffect(image) {
        // Marks the state initialized when the image changes, so the sizing effect below runs its
        // fit-and-fill setup once.
        if (state.bitmap != image || state.initialized) {
            state.setBitmap(image)
            state.setInitialized(true)
        }
    }
    // Re-runs when the size, the image, the aspect ratio or the crop override changes, and does
    // nothing until the container has been measured.
    LaunchedEffect(containerSize, image, aspectRatio, cropRectOverride) {
        if (containerSize.width > 0 && containerSize.height > 0) {
            state.setBitmap(image)
            state.setImageOffset(Size(containerSize.width.toFloat(), containerSize.height.toFloat()))
            applyContainerSize(state, containerSize, configuration, aspectRatio) // initial container frame + crop rect
            // An override skips the default fit: the minimum scale still fits the whole image in
            // the frame, zoomToRegion places the override, and the resulting scale becomes the
            // base that gesture settling returns to.
            if (cropRectOverride != null) {
                val fitScale = state.calculateFitScale(
                    ContentType.ASPECT_FIT,
                    Size(state.frameRect.width(), state.frameRect.height()),
                )
                state.setMinScale(fitScale)
                state.zoomToRegion(cropRectOverride)
                state.setBaseScale(state.scale)
                // Clearing the flag stops later re-runs, such as a container resize, from redoing
                // the default layout.
                state.setInitialized(false)
                return@LaunchedEffect
            }
            if (state.initialized) {
                val fitScale = state.calculateFitScale(
                    ContentType.ASPECT_FIT,
                    Size(state.frameRect.width(), state.frameRect.height()),
                )
                state.setScale(fitScale)
                // The minimum scale fits the whole image inside the frame, while the starting and
                // base scale fill the crop rect so it is fully covered, centered on the crop rect.
                state.setMinScale(fitScale)
                val fillScale = state.calculateFitScale(
                    ContentType.ASPECT_FILL,
                    Size(state.cropRect.width(), state.cropRect.height()),
                )
                state.setScale(fillScale)
                state.setBaseScale(fillScale)
                state.setCenterOffset(Offset(state.cropRect.centerX(), state.cropRect.centerY()))
                state.setInitialized(false)
            }
        }
    }
    // Runs each time isActive becomes true and does nothing when it turns false.
    LaunchedEffect(isActive) {
        if (!isActive) return@LaunchedEffect
        if (!state.isStateValid()) {
            when (state.validate()) {
                // An out-of-range zoom is reset to the base scale around the crop center, keeping
                // the same image point under that center, and then the position is clamped.
                ValidationResult.TOO_LARGE -> {
                    val anchor = Offset(state.cropRect.centerX(), state.cropRect.centerY())
                    val imagePoint = state.screenToImagePoint(anchor)
                    state.zoomAt(state.baseScale, imagePoint, anchor)
                    state.clampCenter()
                }
                ValidationResult.TOO_SMALL -> state.clampCenter()
                ValidationResult.VALID -> Unit
            }
        }
        // Crops from the full-resolution image, not from the preview; onCropGenerated is called
        // even when no result is produced.
        val result = state.cropBitmap(image)
        if (result != null) onCropResult(result)
        onCropGenerated()
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(configuration.viewBackgroundColor)
            .onSizeChanged { containerSize = it },
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    awaitEachGesture {
                        // The Initial pass sees the press before descendants, and
                        // requireUnconsumed = false accepts it even if already consumed.
                        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                        // With preserveZoom the base scale follows the current scale, so settling
                        // after the gesture does not snap back.
                        if (state.preserveZoom) state.setBaseScale(state.scale)
                        var interacted = false
                        do {
                            val event = awaitPointerEvent()
                            val zoom = event.calculateZoom()
                            val pan = event.calculatePan()
                            // Events without movement are ignored, so a simple tap does not count
                            // as interaction.
                            if (event.changes.any { it.positionChanged() }) {
                                if (!interacted) {
                                    onUserInteraction()
                                    interacted = true
                                }
                                if (zoom != 1f) {
                                    val newScale = state.scale * zoom
                                    // A step outside 70% of minScale to 20 is dropped whole rather
                                    // than clamped; with minScale 0.5 the floor is 0.35.
                                    if (state.minScale * 0.7f <= newScale && newScale <= 20f) {
                                        // Zoom around the centroid of the pointers.
                                        var centroid = Offset.Zero
                                        for (change in event.changes) {
                                            centroid += change.position
                                        }
                                        // The pivot is the average position of all pointers in the
                                        // event.
                                        val pivot = centroid / event.changes.size.toFloat()
                                        val factor = newScale / state.scale
                                        // Scales the center's distance from the pivot by the same
                                        // factor, so the point under the fingers stays put: pivot
                                        // (100, 100), center (200, 100) and factor 2 give center
                                        // (300, 100).
                                        state.setCenterOffset(pivot + (state.centerOffset - pivot) * factor)
                                        state.setScale(newScale)
                                    }
                                }
                                if (pan != Offset.Zero) {
                                    state.setCenterOffset(
                                        Offset(
                                            state.centerOffset.x + pan.x,
                                            state.centerOffset.y + pan.y,
                                        )
                                    )
                                }
                                if (state.preserveZoom) state.setBaseScale(state.scale)
                                // Consuming the changes keeps other handlers from acting on the
                                // same movement.
                                for (change in event.changes) {
                                    change.consume()
                                }
                            }
                        } while (event.changes.any { it.pressed })
                        // Settling runs only after a gesture that actually moved.
                        if (interacted) {
                            // After the gesture ends, settle the zoom and keep the crop area covered.
                            scope.launch {
                                val minScale = state.minScale
                                val anchor = if (!state.cropRect.isEmpty) {
                                    Offset(state.cropRect.centerX(), state.cropRect.centerY())
                                } else {
                                    state.centerOffset
                                }
                                // The image point under the anchor is taken before any zoom, so
                                // each zoomAt below keeps that same point under the anchor.
                                val imagePoint = state.screenToImagePoint(anchor)
                                if (!state.preserveZoom) {
                                    // Without preserveZoom the view returns to the base scale,
                                    // never below the minimum scale.
                                    val targetScale = state.baseScale.coerceAtLeast(minScale)
                                    if (targetScale != state.scale) {
                                        state.zoomAt(targetScale, imagePoint, anchor)
                                    }
                                }
                                val imageRect = state.computeImageScreenRect()
                                // When compareSizes reports the image's screen rect as smaller
                                // than the crop rect, the view zooms up to the fill scale, but
                                // only if that is larger than the current scale.
                                if (!imageRect.isEmpty && !state.cropRect.isEmpty &&
                                    CropGeometry.compareSizes(
                                        SizeF(imageRect.width(), imageRect.height()),
                                        SizeF(state.cropRect.width(), state.cropRect.height()),
                                        2,
                                    ) < 0
                                ) {
                                    val currentScale = state.scale
                                    val fillScale = state.calculateFitScale(
                                        ContentType.ASPECT_FILL,
                                        Size(state.cropRect.width(), state.cropRect.height()),
                                    )
                                    if (fillScale > currentScale) {
                                        state.zoomAt(fillScale, imagePoint, anchor)
                                    }
                                }
                                // Clamping runs last, after every zoom, so it acts on the final
                                // scale.
                                if (!state.isCropInsideImage()) {
                                    state.clampCenter()
                                }
                            }
                        }
                    }
                },
        ) {
            val width = image.width.toFloat()
            val height = image.height.toFloat()
            // Before a valid scale and crop rect exist, the image is fitted into the canvas and
            // centered: 4000 by 3000 in a 1000 by 1000 canvas gives min(0.25, 0.333) = 0.25, a
            // 1000 by 750 image at top 125.
            val scale = if (state.scale > 0.01f && !state.cropRect.isEmpty) {
                state.scale
            } else {
                min((size.width / width).coerceAtLeast(0.01f), (size.height / height).coerceAtLeast(0.01f))
            }
            val centerX = if (!state.cropRect.isEmpty) state.centerOffset.x else size.width / 2f
            val centerY = if (!state.cropRect.isEmpty) state.centerOffset.y else size.height / 2f
            // The size is computed from the full image dimensions, so the smaller preview is
            // stretched to the same on-screen size the original would have; each side is at least
            // 10 pixels.
            val cropWidth = (width * scale).coerceAtLeast(10f)
            val cropHeight = (height * scale).coerceAtLeast(10f)
            val left = centerX - cropWidth / 2f
            val top = centerY - cropHeight / 2f
            if (previewBitmap != null && previewImage != null) {
                drawImage(
                    previewImage,
                    IntOffset.Zero,
                    IntSize(previewBitmap.width, previewBitmap.height),
                    IntOffset(left.toInt(), top.toInt()),
                    IntSize(cropWidth.toInt().coerceAtLeast(1), cropHeight.toInt().coerceAtLeast(1)),
                )
            }
        }
        // The viewport mask is only drawn for in-context presentation.
        if (configuration.presentationStyle == PresentationStyle.IN_CONTEXT) {
            // Receives the crop rect, the state's image offset, the corner radius, the ratio and
            // the validity flag; the overlay alpha peaks at 0.6 and both alphas fade with
            // overlayVisibility.
            ViewportOverlay(
                state.cropRect,
                state.imageOffset,
                configuration.viewportCornerRadius,
                aspectRatio.ratio,
                Modifier.fillMaxSize(),
                state.isStateValid(),
                overlayVisibility * 0.6f,
                maskAlpha * overlayVisibility,
            )
        }
        AnimatedVisibility(
            visible = isProcessing,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Shown centered only while isProcessing is true.
            CircularProgressIndicator()
        }
    }
}
