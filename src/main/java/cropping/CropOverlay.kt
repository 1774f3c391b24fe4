/*
 * Shows a full-screen crop editor: a blurred scrim over the content registered with the haze
 * state, an image cropping view placed over the carousel viewport, a validation pill, and a
 * Cancel/Save toolbar. The overlay records its own window bounds each layout pass. Those bounds
 * turn the carousel and tile rectangles, which are in window coordinates, into local offsets and a
 * normalized image rectangle. That rectangle feeds the cropping configuration. The shared crop
 * state's validate() result drives the pill's text, colours and animation. The cropping part is
 * drawn only after the overlay has been positioned at least once, and only when a bitmap is
 * present.
 */
package cropping

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.SizeF
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import telmelix.component.PillBadge
import com.aa.swipe.R
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import com.e2p.feature.telmelix.presentation.shared.component.OverlayPillBadge
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.minimumDimension
import app.telmelix.upload.minimumDimensionForRatio
import app.photopicker.CarouselLayoutState
import app.photopicker.ImageCroppingState
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import app.design.DesignTokens
import app.design.toColorValue

/**
 * The caller's croppingState supplies the region to restore, the generate-crop flag and the
 * processing flag; processing also disables both toolbar buttons. Crop results and interaction
 * events go back only through the callbacks.
 */
@Composable
internal fun CropOverlay(
    bitmap: Bitmap?,
    croppingState: ImageCroppingState,
    layoutState: CarouselLayoutState,
    configuration: FeedConfig,
    dimensions: TelmeLixDimensions,
    blurAlpha: Float,
    hazeState: HazeState,
    onCropResult: (ImageCroppingResult) -> Unit,
    onCropCancel: () -> Unit,
    onCropSave: () -> Unit,
    onUserInteraction: () -> Unit,
    onCropGenerated: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts as an empty RectF, so the cropping block below is skipped on first composition. It
    // appears once onGloballyPositioned writes real bounds, which triggers recomposition.
    val viewportScreenBoundsState = remember { mutableStateOf(RectF()) }
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .alpha(blurAlpha)
            .pointerInput(Unit) {
                // Waits for a pointer event in every gesture without consuming it
                awaitEachGesture {
                    awaitPointerEvent()
                }
            }
            .onGloballyPositioned { coordinates ->
                updateBounds(viewportScreenBoundsState, coordinates)
            },
    ) {
        // The scrim colour is used both as the haze background and, with ScrimOpacity applied as
        // alpha, as its tint; noiseFactor 0 draws the blur without grain.
        val scrimColor = DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ScrimColor).toColorValue()
        val scrimBlurRadius = DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.ScirmBlurRadius)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .hazeEffect(
                    hazeState,
                    HazeStyle(
                        backgroundColor = scrimColor,
                        tint = HazeTint(
                            DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ScrimColor).toColorValue()
                                .copy(alpha = DesignTokens.state.resolve(TelmeLixEditorCropOverlay.ScrimOpacity)),
                        ),
                        blurRadius = scrimBlurRadius,
                        noiseFactor = 0f,
                    ),
                ),
        )

        // Both rectangles come from layoutState in window coordinates, not local to this Box.
        val viewportRect = layoutState.carouselRectOnWindow
        val bitmapRect = layoutState.tileRectOnWindow
        val viewportScreenBounds = viewportScreenBoundsState.value
        // All three must hold, since an empty viewport, unknown overlay bounds or a missing bitmap
        // leaves nothing to place or crop.
        if (!viewportRect.isEmpty && !viewportScreenBounds.isEmpty && bitmap != null) {
            // Subtracting the overlay's window origin gives coordinates inside this Box. For
            // example, a viewport top of 300 with the overlay at window top 100 gives a local top
            // of 200.
            val localViewportRect = RectF(
                viewportRect.left - viewportScreenBounds.left,
                viewportRect.top - viewportScreenBounds.top,
                viewportRect.right - viewportScreenBounds.left,
                viewportRect.bottom - viewportScreenBounds.top,
            )
            // Offset, width and height modifiers take Dp, so the pixel values are converted with
            // the current density.
            val viewportWidthDp = with(density) { localViewportRect.width().toDp() }
            val viewportHeightDp = with(density) { localViewportRect.height().toDp() }
            val viewportLeftDp = with(density) { localViewportRect.left.toDp() }
            val viewportTopDp = with(density) { localViewportRect.top.toDp() }

            // Image bounds relative to the viewport, normalized to 0..1
            val probeRect = if (!bitmapRect.isEmpty) {
                val localBitmapRect = RectF(
                    bitmapRect.left - viewportScreenBounds.left,
                    bitmapRect.top - viewportScreenBounds.top,
                    bitmapRect.right - viewportScreenBounds.left,
                    bitmapRect.bottom - viewportScreenBounds.top,
                )
                // Clamped to at least one pixel so the divisions below cannot divide by zero or
                // inflate from a sub-pixel size.
                val viewportWidth = localViewportRect.width().coerceAtLeast(1f)
                val viewportHeight = localViewportRect.height().coerceAtLeast(1f)
                // Example: local viewport (0,100)-(1000,1100) and image (0,225)-(1000,975) give
                // (0, 0.125, 1, 0.875). Values can fall outside 0..1 if the image extends past the
                // viewport.
                RectF(
                    (localBitmapRect.left - localViewportRect.left) / viewportWidth,
                    (localBitmapRect.top - localViewportRect.top) / viewportHeight,
                    (localBitmapRect.right - localViewportRect.left) / viewportWidth,
                    (localBitmapRect.bottom - localViewportRect.top) / viewportHeight,
                )
            } else {
                // With no tile rectangle, the image is treated as filling the whole viewport.
                RectF(0f, 0f, 1f, 1f)
            }

            // Built again on every recomposition from the normalized image bounds, a size pair
            // from the minimum dimension and the ratio-specific minimum, and the viewport colour
            // and corner radius tokens.
            val croppingConfig = CroppingConfiguration.create(
                probeRect,
                SizeF(dimensions.minimumDimension.toFloat(), dimensions.minimumDimensionForRatio(configuration.aspectRatio).toFloat()),
                DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ViewportBackgroundColor).toColorValue(),
                DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.ViewportCornerRadius),
            )
            // The same state object goes to ImageCroppingView and is read by the pill through
            // validate(), so the pill follows the user's current crop.
            val cropState = rememberCroppingState(croppingConfig)

            // Sizing and offsetting this Box to the viewport makes the local origin of the
            // cropping view match the viewport's top-left corner.
            Box(
                modifier = Modifier
                    .offset(viewportLeftDp, viewportTopDp)
                    .width(viewportWidthDp)
                    .height(viewportHeightDp),
            ) {
                // Arguments are positional, so their order must match ImageCroppingView's
                // parameter list.
                ImageCroppingView(
                    bitmap,
                    croppingConfig,
                    configuration.aspectRatio,
                    croppingState.regionToRestore,
                    croppingState.shouldGenerateCrop,
                    onCropResult,
                    onUserInteraction,
                    onCropGenerated,
                    Modifier.fillMaxSize(),
                    croppingState.isProcessing,
                    cropState,
                )

                // Only VALID gets the valid background; every other result uses the error
                // background. The change fades over 200 ms.
                val pillBackgroundTarget =
                    if (cropState.validate() == ValidationResult.VALID) {
                        DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ValidPillBackground).toColorValue()
                    } else {
                        DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ErrorPillBackground).toColorValue()
                    }
                val pillBackground by animateColorAsState(
                    targetValue = pillBackgroundTarget,
                    animationSpec = tween(200),
                    label = "pillBackground",
                )

                // A ratio below 1 is taller than wide.
                if (configuration.aspectRatio.ratio < 1f) {
                    // Portrait ratios place the pill in the lower margin of the image
                    val imageWidthDp = probeRect.width() * viewportWidthDp
                    // This is half of the image height left over after subtracting a square of the
                    // image's width. Example: a 400x800 dp viewport with probeRect width 1 and
                    // height 0.75 gives a 600 dp image and a (600 - 400) / 2 = 100 dp margin. With
                    // bottom 0.875 the pill band spans y 600 to 700.
                    val marginHeightDp = (viewportHeightDp * probeRect.height() - imageWidthDp) / 2
                    Box(
                        modifier = Modifier
                            .offset(y = viewportHeightDp * probeRect.bottom - marginHeightDp)
                            .fillMaxWidth()
                            .height(marginHeightDp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The content is keyed on the validation result, so only a change of
                        // result crossfades the pill. The polite live region lets accessibility
                        // services announce the new message.
                        AnimatedContent(
                            targetState = cropState.validate(),
                            modifier = Modifier.semantics {
                                liveRegion = LiveRegionMode.Polite
                            },
                            transitionSpec = {
                                fadeIn(animationSpec = tween(200)) togetherWith
                                        fadeOut(animationSpec = tween(200))
                            },
                            label = "cropPillState",
                        ) { reason ->
                            val labelText = stringResource(reason.messageRes)
                            // The animated colour is read outside the content lambda, so the
                            // outgoing and incoming pills share the same in-progress background
                            // during the crossfade.
                            val containerColor = pillBackground
                            // Info styling is used only for VALID; both error results use the
                            // error style and text colour.
                            val textStyle =
                                if (reason == ValidationResult.VALID) DesignTokens.typography
                                    .resolve(OverlayPillBadge.InfoTextStyle)
                                else DesignTokens.typography.resolve(OverlayPillBadge.ErrorTextStyle)
                            val textColor =
                                if (reason == ValidationResult.VALID) DesignTokens.colors.resolve(OverlayPillBadge.TextColorValid).toColorValue()
                                else DesignTokens.colors.resolve(OverlayPillBadge.TextColorError).toColorValue()

                            PillBadge(
                                text = labelText,
                                backgroundColor = containerColor,
                                textStyle = textStyle,
                                textColor = textColor,
                            )
                        }
                    }
                } else {
                    // For ratios of 1 or wider, the pill sits at the viewport's bottom centre,
                    // lifted by the token padding, instead of in the image margin.
                    val pillModifier = Modifier
                        .padding(bottom = DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.PillBottomPadding))
                        .align(Alignment.BottomCenter)
                    // Same pill content as the portrait branch; only its placement differs.
                    AnimatedContent(
                        targetState = cropState.validate(),
                        modifier = pillModifier.semantics {
                            liveRegion = LiveRegionMode.Polite
                        },
                        transitionSpec = {
                            fadeIn(animationSpec = tween(200)) togetherWith
                                    fadeOut(animationSpec = tween(200))
                        },
                        label = "cropPillState",
                    ) { reason ->
                        val labelText = stringResource(reason.messageRes)
                        val containerColor = pillBackground
                        val textStyle =
                            if (reason == ValidationResult.VALID) DesignTokens.typography
                                .resolve(OverlayPillBadge.InfoTextStyle)
                            else DesignTokens.typography.resolve(OverlayPillBadge.ErrorTextStyle)
                        val textColor =
                            if (reason == ValidationResult.VALID) DesignTokens.colors.resolve(OverlayPillBadge.TextColorValid).toColorValue()
                            else DesignTokens.colors.resolve(OverlayPillBadge.TextColorError).toColorValue()

                        PillBadge(
                            text = labelText,
                            backgroundColor = containerColor,
                            textStyle = textStyle,
                            textColor = textColor,
                        )
                    }
                }
            }
        }

        // zIndex 1 draws the toolbar above the scrim and cropping box in this Box.
        // statusBarsPadding keeps the buttons below the status bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .statusBarsPadding()
                .padding(
                    start = DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.ToolbarHorizontalPadding),
                    end = DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.ToolbarHorizontalPadding),
                    top = DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.ToolbarTopPadding),
                )
                .align(Alignment.TopCenter),
        ) {
            // Disabled while processing, so neither cancel nor save can fire during an ongoing
            // crop.
            TextButton(
                onClick = onCropCancel,
                enabled = !croppingState.isProcessing,
            ) {
                Text(text = stringResource(R.string.provider_btn_cancel))
            }
            // The weighted spacer takes the free width, pushing Save to the far end.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(
                onClick = onCropSave,
                enabled = !croppingState.isProcessing,
            ) {
                Text(text = stringResource(R.string.provider_btn_save))
            }
        }
    }
}

/**
 * Copies the Compose window bounds into a new android RectF, matching the type read by the
 * viewport arithmetic. RectF compares by coordinates, so the default structural policy treats
 * unchanged bounds as equal and their readers are not invalidated.
 */
private fun updateBounds(
    bounds: MutableState<RectF>,
    coordinates: LayoutCoordinates,
) {
    val windowBounds = coordinates.boundsInWindow()
    bounds.value = RectF(
        windowBounds.left,
        windowBounds.top,
        windowBounds.right,
        windowBounds.bottom,
    )
}

/** The pill text shown for each validation result. */
private val ValidationResult.messageRes: Int
    get() = when (this) {
        // The when has no else branch, so every result has exactly one message here, and a new
        // result needs a mapping before this compiles.
        ValidationResult.VALID -> R.string.editor_crop_valid_message
        ValidationResult.TOO_SMALL -> R.string.editor_crop_too_small_message
        ValidationResult.TOO_LARGE -> R.string.editor_crop_too_large_message
    }
