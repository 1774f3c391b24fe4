/*
 * Wraps one profile section in a drag-to-swipe container that moves and tilts its content, reports
 * drag distance to an optional dim tracker, and registers with an optional contextual swipe-away
 * tracker that coordinates drags across blocks. On first composition it may consume a pending
 * rewind for its key, start off-screen to the left and animate back to rest. The drag offsets held
 * by rememberSwipeableProfileState are watched through snapshotFlow collectors that feed both
 * trackers. Gestures are handled by swipeableProfileContent, whose completed left or right swipe
 * sets hasCompletedExit, which hides the section and blocks further touches.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntOffset
import com.app.swipe.ui.compose.toPx
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.aa.swipe.v3.ext.consumePointerInput
import app.design.tokens.DesignTokens
import kotlinx.coroutines.delay
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * Swipeable section for profile content.
 *
 * Owns the section-level drag state, applies the drag offset and tilt to [content], and
 * delegates gesture handling to [swipeableProfileContent].
 *
 * @param blockKey Identity of this section in the contextual swipe-away tracker.
 */
@Composable
fun SwipeableSection(
    blockKey: Any,
    swipeEnabled: Boolean,
    isInteractive: Boolean,
    blockRightSwipe: Boolean,
    onBlockRightSwipe: () -> Unit,
    onSwipedLeft: () -> Unit,
    onSwipedRight: () -> Unit,
    showDecisionStamps: Boolean = true,
    cutoutShape: Shape? = DesignTokens.BorderRadius.current.cardMain,
    content: @Composable (Modifier, () -> Float) -> Unit,
) {
    val dimState = LocalSwipeableDimState.current
    val contextualState = LocalContextualSwipeAwayState.current
    // remember has no keys, so the pending rewind is consumed once when the section enters
    // composition and the answer stays fixed on later recompositions, even though the tracker no
    // longer reports it.
    val shouldAnimateInOnThisSection = remember {
        contextualState?.consumeRewindPending(blockKey) == true
    }
    val screenWidthPx = LocalWindowInfo.current.containerSize.width.toFloat()
    // The negative sum puts the section fully past the left edge; for a 1080 px window and 40 px
    // padding the start offset is -1120 px.
    val sectionRewindOffsetX = -(screenWidthPx + SwipeDefaults.SCREEN_EXIT_PADDING.toPx())
    val sectionDragState =
        rememberSwipeableProfileState(
            initialOffsetX = if (shouldAnimateInOnThisSection) sectionRewindOffsetX else 0f,
        )
    var hasCompletedExit by remember { mutableStateOf(false) }
    var hasFinishedAnimateIn by remember { mutableStateOf(false) }

    if (shouldAnimateInOnThisSection) {
        // Waits 200 ms, then animates offsetX to 0 over 500 ms; the finally block sets
        // hasFinishedAnimateIn even if the coroutine is cancelled, so the drag collector below
        // does not stay muted.
        LaunchedEffect(sectionDragState) {
            delay(200)
            try {
                sectionDragState.offsetX.animateTo(0f, tween(durationMillis = 500))
            } finally {
                hasFinishedAnimateIn = true
            }
        }
    }

    if (contextualState != null) {
        LaunchedEffect(sectionDragState, contextualState, shouldAnimateInOnThisSection) {
            // The flow emits only when this boolean changes, so beginDrag and clearActiveDrag run
            // on transitions between resting and displaced, not on every pixel; during the
            // animate-in the non-zero offset is skipped so it is not reported as a user drag.
            snapshotFlow {
                sectionDragState.offsetX.value != 0f || sectionDragState.offsetY.value != 0f
            }.collect { isDragging ->
                if (shouldAnimateInOnThisSection && !hasFinishedAnimateIn) return@collect

                if (isDragging) {
                    contextualState.beginDrag(blockKey)
                } else {
                    contextualState.clearActiveDrag(blockKey)
                }
            }
        }
    }

    val sectionDragTravelDistancePx = SwipeDefaults.SWIPE_DIM_TRAVEL_DISTANCE.toPx()

    // Report drag progress to the dim tracker, keyed by this section's drag state.
    if (dimState != null) {
        LaunchedEffect(
            sectionDragState,
            dimState,
            sectionDragTravelDistancePx,
            shouldAnimateInOnThisSection,
        ) {
            // hypot combines both axes; an offset of (30, 40) gives 50 px, and with a 100 px
            // travel distance the progress is 0.5, clamped to 0..1, and always 0 for a section
            // that animated in from a rewind.
            snapshotFlow {
                hypot(sectionDragState.offsetX.value, sectionDragState.offsetY.value)
            }.collect { drag ->
                val progress =
                    if (shouldAnimateInOnThisSection) {
                        0f
                    } else {
                        (drag / sectionDragTravelDistancePx).coerceIn(0f, 1f)
                    }
                dimState.updateProgress(sectionDragState, progress)
            }
        }

        // Removes the entry keyed by this drag state when the section leaves composition or either
        // key changes, so the dim tracker does not keep stale progress.
        DisposableEffect(sectionDragState, dimState) {
            onDispose { dimState.remove(sectionDragState) }
        }
    }

    // Block touches unless the section is interactive, no other block is being dragged,
    // no decision is animating and this section has not completed its exit.
    val isDraggingOtherBlock = contextualState?.isDraggingOtherBlock(blockKey) == true
    // Without a contextual tracker the kind falls back to None, so only isInteractive and
    // hasCompletedExit gate interaction.
    val decisionOverlayKind =
        contextualState?.getAnimatingDecisionFor(blockKey) ?: ProfileAnimation.None
    val isInteractionAllowed =
        isInteractive &&
            !isDraggingOtherBlock &&
            decisionOverlayKind == ProfileAnimation.None &&
            !hasCompletedExit

    // The remember keys are the inputs of isInteractionAllowed, so the modifier is rebuilt only
    // when one of them changes.
    val outerModifier =
        remember(isInteractive, isDraggingOtherBlock, decisionOverlayKind, hasCompletedExit) {
            if (isInteractionAllowed) {
                Modifier // Normal propagation
            } else {
                Modifier.consumePointerInput() // Block touches from reaching children or parents
            }
        }

    BoxWithConstraints(
        modifier =
            Modifier
                .then(outerModifier)
                // The section is hidden once its exit has completed.
                .alpha(if (hasCompletedExit) 0f else 1f),
    ) {
        val swipeThresholdPx = SwipeDefaults.LEFT_SWIPE_THRESHOLD.toPx()
        val rightSwipeThresholdPx = SwipeDefaults.RIGHT_SWIPE_THRESHOLD.toPx()
        // Card exit distance is based on the section's own laid-out width.
        val cardExitDistancePx = maxWidth.toPx() + SwipeDefaults.SCREEN_EXIT_PADDING.toPx()
        val profileControlsDragDistancePx =
            SwipeDefaults.PROFILE_CONTROLS_FADE_DRAG_DISTANCE.toPx()

        // Register with the contextual swipe tracker
        if (contextualState != null) {
            // cardExitDistancePx is a key, so a width change disposes the old registration and
            // registers the block again with the new exit distance.
            DisposableEffect(contextualState, blockKey, sectionDragState, cardExitDistancePx) {
                contextualState.registerBlock(
                    key = blockKey,
                    state =
                        SwipeExitState(
                            dragState = sectionDragState,
                            exitDistancePx = cardExitDistancePx,
                        ),
                )
                onDispose { contextualState.removeBlock(blockKey) }
            }
        }

        // Swiping is disabled if another block is being dragged or a decision is animating
        val isEnabled =
            swipeEnabled &&
                !isDraggingOtherBlock &&
                decisionOverlayKind == ProfileAnimation.None

        // The exit callbacks set hasCompletedExit before forwarding, which zeroes alpha and makes
        // the outer modifier consume pointer input from then on.
        swipeableProfileContent(
            state = sectionDragState,
            swipeEnabled = isEnabled,
            leftSwipeThresholdPx = swipeThresholdPx,
            rightSwipeThresholdPx = rightSwipeThresholdPx,
            cardExitDistancePx = cardExitDistancePx,
            hasStackBelow = false,
            blockRightSwipe = blockRightSwipe,
            consumeCompletedFlings = true,
            restoreOnMainTap = false,
            awaitIncomingBackFace = false,
            onCombineOffsets = { _, _ -> },
            onSwipedLeft = {
                hasCompletedExit = true
                onSwipedLeft()
            },
            onSwipedRight = {
                hasCompletedExit = true
                onSwipedRight()
            },
            onBlockRightSwipe = onBlockRightSwipe,
        ) { baseMod ->
            val peelRotation = {
                (
                    sectionDragState.offsetX.value / profileControlsDragDistancePx
                ).coerceIn(-1f, 1f) * 12f
            }
            // Apply section drag offset BEFORE the contextual cutout.
            val driftMod =
                baseMod.offset {
                    // Reading the offsets inside the offset lambda defers them to layout, so
                    // dragging moves the content without recomposing this block.
                    IntOffset(
                        sectionDragState.offsetX.value.roundToInt(),
                        sectionDragState.offsetY.value.roundToInt(),
                    )
                }
            // The cutout is added after the drift offset so it follows the moved card; without a
            // dim tracker the chain gets a plain Modifier.
            val cutout =
                dimState?.let {
                    Modifier.blockCutout(
                        dimState = it,
                        dragState = sectionDragState,
                        blockShape = cutoutShape,
                        rotationDegrees = peelRotation,
                    )
                } ?: Modifier
            // Offscreen compositing draws the card into its own layer before the alpha and
            // rotation are applied to it as a whole.
            val sM =
                driftMod.then(cutout).graphicsLayer {
                    // Draw the card into its own offscreen layer
                    compositingStrategy = CompositingStrategy.Offscreen
                    // peelRotation scales offsetX by the fade distance, clamps to -1..1 and
                    // multiplies by 12; with a 100 px distance a 50 px drag tilts 6 degrees, and
                    // any drag past 100 px stays at 12.
                    rotationZ = peelRotation()
                    // Hide the card once its exit has completed.
                    alpha = if (hasCompletedExit) 0f else 1f
                }

            // The decision stamp visibility is derived from the same overlay kind that disables
            // swiping and blocks touches above.
            val isVisible = hasDecisionStamp(decisionOverlayKind)
            val isAnimatingStandout = contextualState?.isFromStandout() == true
            val isDraggingOther =
                contextualState?.isDraggingOtherBlock(blockKey) == true

            // dragOffset reads the offsets during composition, so unlike the offset and tilt
            // lambdas the overlay recomposes as the drag changes; the caller's content receives a
            // plain Modifier and the peelRotation lambda to read the tilt itself.
            ProfileDeckContentOverlay(
                modifier = sM,
                showsDecisionStamp = isVisible,
                decisionOverlayKind = decisionOverlayKind,
                dragOffset =
                    Offset(
                        sectionDragState.offsetX.value,
                        sectionDragState.offsetY.value,
                    ),
                isAnimatingStandout = isAnimatingStandout,
                showDecisionStamps = showDecisionStamps,
                blockStampTopOffset = SwipeDefaults.BLOCK_STAMP_TOP_OFFSET,
                isDraggingOtherBlock = isDraggingOther,
                onPreviewButtonAlphaChange = { alpha ->
                    contextualState?.applyProfileControlsAlpha(alpha)
                },
                content = { content(Modifier, peelRotation) },
            )
        }
    }
}
