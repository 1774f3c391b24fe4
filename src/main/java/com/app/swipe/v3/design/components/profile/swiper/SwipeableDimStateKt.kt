@file:JvmName("SwipeableDimStateKt")

package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.design.tokens.DesignTokens

/**
 * Default cutout shape (16.dp corners), used when the active owner has no registered shape.
 */
internal val DEFAULT_CUTOUT_SHAPE: RoundedCornerShape = RoundedCornerShape(16.dp)

/**
 * The default is null, so readers must handle a missing state. As a static local, changing the
 * provided value recomposes the whole subtree below it.
 */
val LocalSwipeableDimState = staticCompositionLocalOf<SwipeableDimState?> { null }

@Composable
fun rememberSwipeableDimState(
    dimColor: Color = DesignTokens.Color.primaryOverlay.color,
): SwipeableDimState {
    // This is keyed on dimColor. A new color creates a fresh state, which drops all registered
    // bounds and the current owner.
    return remember(dimColor) { SwipeableDimState(dimColor) }
}

/**
 * A [Modifier] that applies the swipeable dimming effect to a background container.
 *
 * It automatically synchronizes the container's absolute position with the [dimState]
 * and draws a scrim over the content using [SwipeableDimState.currentDimColor].
 * Triggers a redraw when progress changes.
 *
 * @param dimOffset The padding ignored by the dim effect around the edges of the
 * container. Relative to the container's bounds.
 * @param dimState The [SwipeableDimState] for this container.
 */
fun Modifier.dimModifier(
    dimOffset: PaddingValues,
    dimState: SwipeableDimState
): Modifier = this
    .onGloballyPositioned { coordinates ->
        updateDimBounds(dimState, coordinates)
    }
    .drawWithContent {
        drawDim(dimState, dimOffset)
    }

/**
 * This runs after layout. Draw uses the stored position to move cutout bounds from root into
 * container-local coordinates.
 */
private fun updateDimBounds(
    dimState: SwipeableDimState,
    coordinates: LayoutCoordinates,
) {
    val rootPosition = coordinates.positionInRoot()
    dimState.updateContainerPosition(rootPosition)
}

private fun ContentDrawScope.drawDim(
    dimState: SwipeableDimState,
    dimOffset: PaddingValues
) {
    // Content is drawn first so the scrim sits on top of it.
    drawContent()

    // No scrim is drawn at zero alpha, and the cutout path is not touched.
    if (dimState.dimAlpha <= 0f) return

    val dimColor = dimState.currentDimColor

    // Left and right are resolved for the layout direction, so start and end padding swap sides in
    // RTL. For example, a start of 16.dp at density 2 gives 32px on the left in LTR.
    val dimStart = dimOffset.calculateLeftPadding(layoutDirection).toPx()
    val dimTop = dimOffset.calculateTopPadding().toPx()
    val dimEnd = dimOffset.calculateRightPadding(layoutDirection).toPx()
    val dimBottom = dimOffset.calculateBottomPadding().toPx()

    // The scrim is limited to the container inset by dimOffset. The padded edges are never dimmed.
    clipRect(
        left = dimStart,
        top = dimTop,
        right = size.width - dimEnd,
        bottom = size.height - dimBottom,
        clipOp = ClipOp.Intersect,
    ) {
        // Move the active bounds from root into container-local coordinates
        val activeBounds = dimState.activeBoundsInRoot
            ?.translate(-dimState.containerPositionInRoot)

        // A missing owner or a zero-size cutout falls back to a full scrim with no hole.
        if (activeBounds != null && !activeBounds.isEmpty) {
            with(dimState) {
                val cutoutPath = createCutoutPath(
                    activeBounds,
                    activeCutoutShape,
                    activeRotationDegrees,
                    layoutDirection,
                    this@drawDim,
                )
                // Difference keeps the scrim everywhere except inside the cutout path.
                clipPath(
                    path = cutoutPath,
                    clipOp = ClipOp.Difference,
                ) {
                    drawRect(color = dimColor)
                }
            }
        } else {
            drawRect(color = dimColor)
        }
    }
}

/**
 * A [Modifier] that registers a specific composable as the current content that should "break through"
 * the active [SwipeableDimState] dimming layer.
 *
 * When placed on a card or bar, the [dimModifier] will use the coordinates and shape
 * provided here to punch a transparent hole in the scrim via [clipPath].
 *
 * Bounds registration requires a layout pass, but cutout drawing uses the already-positioned result of the active content.
 *
 * @param dimState The shared [SwipeableDimState] to register with.
 * @param cutoutShape The shape used for the cutout effect (e.g. [RoundedCornerShape]).
 * @param owner The unique identifier for this content.
 */
fun Modifier.cutoutModifier(
    dimState: SwipeableDimState,
    owner: Any,
    cutoutShape: Shape,
    rotationDegrees: () -> Float,
): Modifier = this.onGloballyPositioned { coordinates ->
    updateCutoutBounds(
        dimState = dimState,
        owner = owner,
        cutoutShape = cutoutShape,
        rotationDegrees = rotationDegrees,
        coordinates = coordinates,
    )
}

/**
 * The rotation lambda is evaluated here, in the global positioning callback, not at draw time.
 */
private fun updateCutoutBounds(
    dimState: SwipeableDimState,
    owner: Any,
    cutoutShape: Shape,
    rotationDegrees: () -> Float,
    coordinates: LayoutCoordinates,
) {
    dimState.updateBounds(
        owner,
        coordinates.positionInRoot(),
        coordinates.size.toSize(),
        cutoutShape,
        rotationDegrees(),
    )
}
