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
import badge.PillBadge
import com.aa.swipe.R as CoreTelmeLixR
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import com.e2p.feature.telmelix.presentation.shared.component.OverlayPillBadge
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay
import com.aa.swipe.bode.telmelix.TelmeLixConfiguration
import app.ui.res.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dimension.outputHeight
import dimension.outputWidth
import state.CropLayoutState
import cropping.CroppingState
import app.design.DesignTokens
import io.wondrous.sns.util.extensions.toColor

@Composable
fun CropOverlay(
    bitmap: Bitmap?,
    croppingState: CroppingState,
    layoutState: CropLayoutState,
    configuration: TelmeLixConfiguration,
    dimensions: TelmeLixDimensions,
    blurAlpha: Float,
    hazeState: HazeState,
    onCropResult: (CropResult) -> Unit,
    onCropCancel: () -> Unit,
    onCropSave: () -> Unit,
    onUserInteraction: () -> Unit,
    onCropGenerated: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Window-space bounds of this overlay. The initial empty RectF keeps the viewport content
    // hidden until the first layout pass.
    val viewportScreenBoundsState = remember { mutableStateOf(RectF()) }
    val density = LocalDensity.current

    // The alpha also applies to the toolbar, so blurAlpha fades the whole overlay.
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
        val scrimColor = DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ScrimColor).toColor()
        val scrimBlurRadius = DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.ScirmBlurRadius)
        // This full-size haze layer blurs and tints whatever the HazeState captures beneath the
        // overlay.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .hazeEffect(
                    hazeState,
                    HazeStyle(
                        backgroundColor = scrimColor,
                        tint = HazeTint(
                            DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ScrimColor).toColor()
                                .copy(alpha = DesignTokens.state.resolve(TelmeLixEditorCropOverlay.ScrimOpacity)),
                        ),
                        blurRadius = scrimBlurRadius,
                        noiseFactor = 0f,
                    ),
                ),
        )

        val viewportRect = layoutState.viewportRect
        val bitmapRect = layoutState.imageRect
        val viewportScreenBounds = viewportScreenBoundsState.value
        // Nothing inside the viewport is drawn until this overlay has been laid out with non-empty
        // bounds, the layout state has a non-empty viewport and a bitmap is present.
        if (!viewportRect.isEmpty && !viewportScreenBounds.isEmpty && bitmap != null) {
            // Both rects are in window coordinates, so subtracting the overlay's own window origin
            // makes the viewport local to this Box. For example, a viewport at window left 40
            // inside an overlay at window left 16 ends up at local left 24.
            val localViewportRect = RectF(
                viewportRect.left - viewportScreenBounds.left,
                viewportRect.top - viewportScreenBounds.top,
                viewportRect.right - viewportScreenBounds.left,
                viewportRect.bottom - viewportScreenBounds.top,
            )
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
                // Clamping to at least 1px keeps the division below finite when the viewport has
                // collapsed to zero width or height.
                val viewportWidth = localViewportRect.width().coerceAtLeast(1f)
                val viewportHeight = localViewportRect.height().coerceAtLeast(1f)
                // For example, with a viewport 400px wide and the image spanning local x 100 to
                // 300, left and right become 0.25 and 0.75. An image larger than the viewport
                // gives values outside 0..1.
                RectF(
                    (localBitmapRect.left - localViewportRect.left) / viewportWidth,
                    (localBitmapRect.top - localViewportRect.top) / viewportHeight,
                    (localBitmapRect.right - localViewportRect.left) / viewportWidth,
                    (localBitmapRect.bottom - localViewportRect.top) / viewportHeight,
                )
            } else {
                // With no image rect, the whole viewport is treated as the image area.
                RectF(0f, 0f, 1f, 1f)
            }

            // The output size comes from the configured aspect ratio. The probe rect tells the
            // cropping configuration where the image sits within the viewport.
            val croppingConfig = CroppingConfiguration.from(
                probeRect,
                SizeF(dimensions.outputWidth(), dimensions.outputHeight(configuration.aspectRatio)),
                DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ViewportBackgroundColor).toColor(),
                DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.ViewportCornerRadius),
            )
            val cropState = rememberCropState(croppingConfig)

            Box(
                modifier = Modifier
                    .offset(viewportLeftDp, viewportTopDp)
                    .width(viewportWidthDp)
                    .height(viewportHeightDp),
            ) {
                CropCanvas(
                    bitmap,
                    croppingConfig,
                    configuration.aspectRatio,
                    croppingState.savedCropRect,
                    croppingState.isCropPending,
                    onCropResult,
                    onUserInteraction,
                    onCropGenerated,
                    Modifier.fillMaxSize(),
                    croppingState.isSaving,
                    cropState,
                )

                val pillBackgroundTarget =
                    if (cropState.validation == CropValidation.VALID) {
                        DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ValidPillBackground).toColor()
                    } else {
                        DesignTokens.colors.resolve(TelmeLixEditorCropOverlay.ErrorPillBackground).toColor()
                    }
                // Shared by both pill placements. It animates over the same 200ms as the text
                // crossfade.
                val pillBackground by animateColorAsState(
                    targetValue = pillBackgroundTarget,
                    animationSpec = tween(200),
                    label = "pillBackground",
                )

                if (configuration.aspectRatio.ratio < 1f) {
                    // Portrait ratios place the pill in the lower margin of the image
                    val imageWidthDp = probeRect.width() * viewportWidthDp
                    // Half the difference between the image's height and width, both in dp. For
                    // example, an image 300dp wide and 500dp tall gives a 100dp band.
                    val marginHeightDp = (viewportHeightDp * probeRect.height() - imageWidthDp) / 2
                    Box(
                        modifier = Modifier
                            .offset(y = viewportHeightDp * probeRect.bottom - marginHeightDp)
                            .fillMaxWidth()
                            .height(marginHeightDp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AnimatedContent(
                            targetState = cropState.validation,
                            modifier = Modifier.semantics {
                                // Announces each validation change to accessibility services
                                // without interrupting current speech.
                                liveRegion = LiveRegionMode.Polite
                            },
                            transitionSpec = {
                                fadeIn(animationSpec = tween(200)) togetherWith
                                        fadeOut(animationSpec = tween(200))
                            },
                            label = "cropPillState",
                        ) { reason ->
                            val labelText = stringResource(reason.messageRes)
                            // Both the outgoing and incoming pills use the animated colour rather
                            // than one derived from their own reason. This way they share one
                            // background while they crossfade.
                            val containerColor = pillBackground
                            val textStyle =
                                if (reason == CropValidation.VALID) DesignTokens.typography
                                    .resolve(OverlayPillBadge.InfoTextStyle)
                                else DesignTokens.typography.resolve(OverlayPillBadge.ErrorTextStyle)
                            val textColor =
                                if (reason == CropValidation.VALID) DesignTokens.colors.resolve(OverlayPillBadge.TextColorValid).toColor()
                                else DesignTokens.colors.resolve(OverlayPillBadge.TextColorError).toColor()

                            PillBadge(
                                text = labelText,
                                backgroundColor = containerColor,
                                textStyle = textStyle,
                                textColor = textColor,
                            )
                        }
                    }
                } else {
                    // For ratios of 1 or wider, the pill is pinned to the bottom centre of the
                    // viewport.
                    val pillModifier = Modifier
                        .padding(bottom = DesignTokens.spacing.resolve(TelmeLixEditorCropOverlay.PillBottomPadding))
                        .align(Alignment.BottomCenter)
                    AnimatedContent(
                        targetState = cropState.validation,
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
                            if (reason == CropValidation.VALID) DesignTokens.typography
                                .resolve(OverlayPillBadge.InfoTextStyle)
                            else DesignTokens.typography.resolve(OverlayPillBadge.ErrorTextStyle)
                        val textColor =
                            if (reason == CropValidation.VALID) DesignTokens.colors.resolve(OverlayPillBadge.TextColorValid).toColor()
                            else DesignTokens.colors.resolve(OverlayPillBadge.TextColorError).toColor()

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
            // Cancel and save are both disabled while a save is in progress, so neither can fire
            // twice or race the save.
            TextButton(
                onClick = onCropCancel,
                enabled = !croppingState.isSaving,
            ) {
                Text(text = stringResource(CoreTelmeLixR.string.provider_btn_cancel))
            }
            Spacer(modifier = Modifier.weight(1f))
            TextButton(
                onClick = onCropSave,
                enabled = !croppingState.isSaving,
            ) {
                Text(text = stringResource(CoreTelmeLixR.string.provider_btn_save))
            }
        }
    }
}

/**
 * Copies the Compose window bounds into an android RectF. mutableStateOf compares values
 * structurally and RectF defines equals by its coordinates, so re-reporting identical bounds does
 * not invalidate readers.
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
