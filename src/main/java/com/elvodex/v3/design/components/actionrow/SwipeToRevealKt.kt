/*
 * Draws a swipeable row whose foreground slides horizontally over an action layer pinned to the
 * row's end. Dragging is driven by an AnchoredDraggableState with two anchors, Closed at 0 and
 * Open at a negative pixel offset. The foreground's translation is read from that state in the
 * graphics layer. The row's own interaction source reports drag starts to an optional shared
 * coordinator, which closes the previously active row. Haptic feedback fires whenever the drag's
 * target becomes Open.
 */
package com.elvodex.v3.design.components.actionrow

import androidx.compose.animation.core.spring
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun SwipeToRevealLayout(
    state: SwipeToRevealState,
    behindContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    coordinator: SwipeCoordinator? = null,
    content: @Composable () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on the target value, so this reruns each time the target changes, including the first
    // composition; a row created with initialOpen true vibrates once on appearance.
    LaunchedEffect(state.draggable.targetValue) {
        if (state.draggable.targetValue == SwipeToRevealValue.Open) {
            state.haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    // Single-open invariant: Observe any drag start on this specific row
    LaunchedEffect(interactionSource) {
        // This only sees drags from this row, because the same source is passed to
        // anchoredDraggable below.
        interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) {
                // This row is being swiped, notify coordinator to close others
                state.scope.launch {
                    // Launched separately so that waiting for the previous row's close animation
                    // does not stall this collector; with a null coordinator nothing happens.
                    coordinator?.animateToState(state)
                }
            }
        }
    }

    // The action layer is declared first, so the foreground is drawn on top of it and hides it
    // until it moves left.
    Box(modifier = modifier.fillMaxWidth()) {
        // Action Layer (Behind), aligned to the end of the row
        Box(
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            behindContent()
        }

        // Row Content Layer (Foreground)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { applyOffsetToGraphicsLayer(state, this) }
                .anchoredDraggable(
                    state = state.draggable,
                    orientation = Orientation.Horizontal,
                    interactionSource = interactionSource
                )
        ) {
            content()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun applyOffsetToGraphicsLayer(state: SwipeToRevealState, layout: GraphicsLayerScope) {
    // Safe Fallback: the offset is NaN until the anchors are initialized
    val offset = state.draggable.offset
    // Translation only moves the drawing, not the layout, so the row keeps its measured bounds;
    // for example, an offset of -144 shifts the pixels 144 left.
    layout.translationX = if (offset.isNaN()) 0f else offset
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun rememberSwipeToRevealState(
    offset: Dp = 288.dp,
    initialOpen: Boolean = false
): SwipeToRevealState {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    return remember {
        // Converted once inside an unkeyed remember, so later changes to offset or density are
        // ignored; 288dp at density 2 gives 576 pixels.
        val offsetPx = with(density) { offset.toPx() }

        SwipeToRevealState(
            draggable = AnchoredDraggableState(
                initialValue = if (initialOpen)
                    SwipeToRevealValue.Open
                else
                    SwipeToRevealValue.Closed,
                anchors = DraggableAnchors { configureAnchors(offsetPx, this) },
                positionalThreshold = { distance -> distance.toVelocityFactor() },
                velocityThreshold = { with(density) { 125.dp.toPx() } },
                snapAnimationSpec = spring(),
                decayAnimationSpec = splineBasedDecay(density)
            ),
            scope = scope,
            haptic = haptic
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun configureAnchors(
    offsetPx: Float,
    anchors: DraggableAnchorsConfig<SwipeToRevealValue>
) {
    with(anchors) {
        SwipeToRevealValue.Closed at 0f
        // The negative anchor means dragging toward the left opens the row, matching the
        // end-aligned actions; with 576 pixels, Open sits at -576.
        SwipeToRevealValue.Open at -offsetPx
    }
}

// Positional threshold: the row settles at the next anchor once it has been
// dragged past 10% of the distance between the anchors.
private fun Float.toVelocityFactor(): Float = this * 0.10f

@Composable
fun rememberSwipeToRevealCoordinator(): SwipeCoordinator {
    // Unkeyed remember keeps one instance across recompositions; rows must share the same instance
    // for one row's drag to close another.
    return remember { SwipeCoordinator() }
}
