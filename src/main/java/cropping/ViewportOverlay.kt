/*
 * Draws the crop viewport in three layers over the content beneath it. First comes a translucent
 * scrim everywhere outside a rounded frame, then an animated border stroke around that frame.
 * While progress is below one, it also draws shaded bands and dashed lines marking how a centered
 * square would trim the frame's top and bottom. All token lookups and dp-to-pixel conversions
 * happen during composition. The Canvas block only combines those results with the frame geometry,
 * which it treats as pixels in the canvas's own coordinates.
 */
package cropping

import android.graphics.RectF
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.design.DesignTokens
import app.design.toColorValue
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.BoundaryLineColor
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.BoundaryLineDashOff
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.BoundaryLineDashOn
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.BoundaryLineWidth
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ScrimColor
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ViewportBorderColor
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ViewportBorderWidth
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ViewportIndicator
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ViewportMaskColor

/**
 * progress is only compared against 1 and its value is not otherwise used. The size parameter is
 * only checked for zero, because the canvas fills its parent. boundaryAlpha defaults to
 * scrimAlpha, so the bands match the scrim unless the caller overrides it.
 */
@Composable
fun ViewportOverlay(
    maskFrame: RectF,
    size: Size,
    cornerRadius: Dp,
    progress: Float,
    modifier: Modifier = Modifier,
    useBorderColor: Boolean = true,
    scrimAlpha: Float = 0.5f,
    boundaryAlpha: Float = scrimAlpha
) {
    val density = LocalDensity.current
    val maskCornerRadiusPx = with(density) { cornerRadius.toPx() }
    val borderWidthPx = with(density) { DesignTokens.spacing.resolve(ViewportBorderWidth).toPx() }
    // Flipping useBorderColor only changes the target color. animateColorAsState then fades from
    // the current color to the new one over 200 ms instead of switching at once.
    val colorTargetBorder = when {
        useBorderColor -> DesignTokens.colors.resolve(ViewportBorderColor).toColorValue()
        else -> DesignTokens.colors.resolve(ViewportIndicator).toColorValue()
    }
    val colorBorder = animateColorAsState(
        targetValue = colorTargetBorder,
        animationSpec = tween(durationMillis = 200),
        label = "borderColor"
    )
    val scrimColor = DesignTokens.colors.resolve(ScrimColor).toColorValue()
    val maskColor = DesignTokens.colors.resolve(ViewportMaskColor).toColorValue()
    val cropBoundaryLineColor = DesignTokens.colors.resolve(BoundaryLineColor).toColorValue()
    val cropBoundaryLineWidthPx = with(density) { DesignTokens.spacing.resolve(BoundaryLineWidth).toPx() }
    val cropBoundaryDashOnPx = with(density) { DesignTokens.spacing.resolve(BoundaryLineDashOn).toPx() }
    val cropBoundaryDashOffPx = with(density) { DesignTokens.spacing.resolve(BoundaryLineDashOff).toPx() }
    // RectF.isEmpty is also true for inverted frames, where left >= right or top >= bottom, so
    // those draw nothing either.
    Canvas(modifier = modifier.fillMaxSize()) {
        // Guard against invalid frames
        if (maskFrame.isEmpty || size.width == 0f || size.height == 0f) return@Canvas
        // 1) Scrim with transparent rounded hole
        val cropRect = Rect(
            Offset(maskFrame.left, maskFrame.top),
            Size(maskFrame.width(), maskFrame.height())
        )
        // The hole uses the same corner radius as the border stroke below, so the scrim cutout and
        // the stroke follow the same outline.
        val holePath = Path().apply { addRoundRect(RoundRect(cropRect, CornerRadius(maskCornerRadiusPx))) }
        // Oversized bounds to ensure full-canvas scrim regardless of layout size
        val maxSide = maxOf(size.width, size.height)
        // Example: for a 1080×1920 size, overshoot is 3840, and the scrim rectangle spans from
        // -3840 to 11520 on both axes.
        val overshoot = maxSide * 2f
        // ClipOp.Difference lets the scrim paint everywhere except inside the rounded hole, which
        // leaves the crop area uncovered.
        clipPath(holePath, clipOp = ClipOp.Difference) {
            drawRect(
                color = scrimColor.copy(alpha = scrimAlpha),
                topLeft = Offset(-overshoot, -overshoot),
                size = Size(overshoot * 4f, overshoot * 4f)
            )
        }
        // 2) Border stroke around crop
        drawRoundRect(
            color = colorBorder.value,
            topLeft = Offset(maskFrame.left, maskFrame.top),
            size = Size(maskFrame.width(), maskFrame.height()),
            cornerRadius = CornerRadius(maskCornerRadiusPx),
            style = Stroke(width = borderWidthPx)
        )
        // 3) Draw the aspect-cutoff area (if progress < 1)
        if (progress < 1f) {
            val mf = maskFrame
            // The bands cover whatever height exceeds a square centered vertically in the frame.
            // Example: with top 100, height 1000 and width 600, desiredCutTop is 300 and
            // desiredCutBottom is 900 (1100 minus 200).
            val cutSize = mf.width() // target square side
            val desiredCutTop = mf.top + (mf.height() - cutSize) / 2f
            val desiredCutBottom = mf.bottom - (mf.height() - cutSize) / 2f
            // A Stroke is centered on its outline, so insetting by half the border width starts
            // the bands at the border's inner edge.
            val inset = borderWidthPx / 2f
            // The inner radius shrinks by the same inset so the band corners follow the border's
            // inner curve, and it is clamped at zero for small radii. Example: radius 24 px with a
            // 4 px border gives inset 2 and inner radius 22.
            val maskCornerRadiusPxInner = (maskCornerRadiusPx - inset).coerceAtLeast(0f)
            val left = mf.left + inset
            val right = mf.right - inset
            val top = mf.top + inset
            val bottom = mf.bottom - inset
            val zeroCorner = CornerRadius.Zero
            // Top excess area: rounded top corners, square bottom corners
            val topExcess = Path().apply {
                // The top band runs from the inset top edge down to the upper cut line. Only its
                // upper corners are rounded, matching the frame's top.
                val r = RoundRect(
                    left = left,
                    top = top,
                    right = right,
                    bottom = desiredCutTop,
                    topLeftCornerRadius = CornerRadius(maskCornerRadiusPxInner),
                    topRightCornerRadius = CornerRadius(maskCornerRadiusPxInner),
                    bottomLeftCornerRadius = zeroCorner,
                    bottomRightCornerRadius = zeroCorner
                )
                addRoundRect(r)
            }
            // The bands are tinted with boundaryAlpha, which stays separate from scrimAlpha when
            // the caller passes both.
            drawPath(path = topExcess, color = maskColor.copy(alpha = boundaryAlpha))
            // Bottom excess area: rounded bottom corners, square top corners
            val bottomExcess = Path().apply {
                // Mirror of the top band, running from the lower cut line to the inset bottom edge
                // with only its lower corners rounded.
                val r = RoundRect(
                    left = left,
                    top = desiredCutBottom,
                    right = right,
                    bottom = bottom,
                    topLeftCornerRadius = zeroCorner,
                    topRightCornerRadius = zeroCorner,
                    bottomLeftCornerRadius = CornerRadius(maskCornerRadiusPxInner),
                    bottomRightCornerRadius = CornerRadius(maskCornerRadiusPxInner)
                )
                addRoundRect(r)
            }
            drawPath(path = bottomExcess, color = maskColor.copy(alpha = boundaryAlpha))

            // Dashed boundary lines at the top and bottom cut edges
            val dash = PathEffect.dashPathEffect(
                floatArrayOf(cropBoundaryDashOnPx, cropBoundaryDashOffPx),
                0f
            )
            // The dash intervals are on and off lengths in pixels with zero phase. One effect is
            // shared by both lines, and each line spans the inset width at its cut edge.
            drawLine(
                color = cropBoundaryLineColor,
                start = Offset(left, desiredCutTop),
                end = Offset(right, desiredCutTop),
                strokeWidth = cropBoundaryLineWidthPx,
                pathEffect = dash
            )
            // Lower cut line, drawn at desiredCutBottom with the same color, width and dash effect
            // as the upper one.
            drawLine(
                color = cropBoundaryLineColor,
                start = Offset(left, desiredCutBottom),
                end = Offset(right, desiredCutBottom),
                strokeWidth = cropBoundaryLineWidthPx,
                pathEffect = dash
            )
        }
    }
}
