/*
 * Wraps one profile's content so that a decision can slide it off screen, fades the content in
 * each time the profile id changes, and shares a swipe-away state with the caller and, through a
 * composition local, with the content. An effect keyed on the decision and profile picks one path:
 * Rewind waits and then reports finish, None reports that the sequence is complete, and SwipeLike
 * and SwipePass report finish without animating. Any other decision starts an exit on the shared
 * state, animates its horizontal offset off screen and resets it when the effect ends.
 * playedDecision records the last decision handled so that the same decision is not animated
 * twice.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.animations.SwipeDirection
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import theme.AppTheme

@Composable
fun ContextualSwipingProfileContent(
    isFromStandout: Boolean = false,
    profileId: String,
    decisionAnimationSelection: ProfileAnimation,
    exitDirection: SwipeDirection = decisionAnimationSelection.exitDirection,
    lazyListState: LazyListState,
    onAnimationFinished: () -> Unit,
    onCompleteAnimationSequence: () -> Unit,
    onSwipeAway: (ContextualSwipeAwayState) -> Unit = {},
    onProfileControlsAlphaChanged: (Float) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    val contentPadding = AppTheme.Spacing.current.contentPadding
    // Remembered without keys, so it keeps the last decision across profile changes until a None
    // selection resets it.
    val playedDecision = remember { mutableStateOf(ProfileAnimation.None) }
    val swipeAwayState =
        rememberContextualSwipeAwayState(
            profileId,
            isFromStandout,
            (decisionAnimationSelection == ProfileAnimation.Rewind),
        )

    // Runs after every successful composition, so the caller is handed the state again on each
    // recomposition.
    SideEffect { onSwipeAway(swipeAwayState) }

    LaunchedEffect(swipeAwayState) {
        // snapshotFlow emits only when the alpha it reads changes, and each new value is forwarded
        // to the caller.
        snapshotFlow { swipeAwayState.profileControlsAlpha }
            .collect { onProfileControlsAlphaChanged(it) }
    }
    // A change of decision or profile cancels the running block, which runs the finally of any
    // exit still in progress, and then starts it again.
    LaunchedEffect(
        decisionAnimationSelection,
        profileId,
    ) {
        if (decisionAnimationSelection == ProfileAnimation.Rewind) {
            swipeAwayState.clearAnimating()
            // Waits 2 × 350 = 700 ms before reporting that the rewind has finished.
            delay(2 * 350L)
            onAnimationFinished()
            return@LaunchedEffect
        }
        val hasDecision = decisionAnimationSelection != ProfileAnimation.None
        val direction =
            when (exitDirection) {
                // The sign sets the slide direction: with an exit offset of 1080 px, Left targets
                // -1080 and Right targets 1080.
                SwipeDirection.Left -> -1f
                SwipeDirection.Right -> 1f
            }
        if (!hasDecision) {
            swipeAwayState.clearAnimating()
            playedDecision.value = ProfileAnimation.None
            if (decisionAnimationSelection == ProfileAnimation.None) {
                onCompleteAnimationSequence()
            }
            return@LaunchedEffect
        }
        // The same decision was already animated for this profile
        if (decisionAnimationSelection == playedDecision.value) {
            swipeAwayState.clearAnimating()
            return@LaunchedEffect
        }
        // These two decisions only record the decision and report finish, with no offset
        // animation.
        if (
            decisionAnimationSelection == ProfileAnimation.SwipeLike ||
            decisionAnimationSelection == ProfileAnimation.SwipePass
        ) {
            swipeAwayState.clearAnimating()
            playedDecision.value = decisionAnimationSelection
            onAnimationFinished()
            return@LaunchedEffect
        }
        // The lambda supplies a key only for Pass, choosing a list item owned by this state. For
        // other decisions it supplies null.
        val handle =
            swipeAwayState.startExit(decisionAnimationSelection) {
                if (decisionAnimationSelection == ProfileAnimation.Pass) {
                    swipeAwayState.findVisibleKey(lazyListState.layoutInfo)
                } else {
                    null
                }
            }
        playedDecision.value = decisionAnimationSelection
        // With no exit handle there is nothing to animate, so finish is reported at once.
        if (handle == null) {
            onAnimationFinished()
            return@LaunchedEffect
        }
        try {
            // After a 200 ms pause, the offset animates over 500 ms. awaitCancellation then holds
            // the content off screen until the effect is restarted or leaves composition.
            delay(200L)
            handle.state.offsetX.animateTo(
                targetValue = direction * handle.screenExitOffsetPx,
                animationSpec = tween(durationMillis = 500),
            )
            onAnimationFinished()
            awaitCancellation()
        } finally {
            // Reset the exit offset even when the effect is cancelled
            withContext(NonCancellable) {
                handle.state.offsetX.snapTo(0f)
            }
            // Runs only after the offset is back at zero, so the exit ends with the content in
            // place.
            swipeAwayState.finishExit()
        }
    }
    // Only horizontal theme padding is applied, resolved for the current layout direction so that
    // start and end swap in right-to-left layouts.
    Box(
        modifier =
            Modifier.padding(
                start = contentPadding.calculateStartPadding(layoutDirection),
                end = contentPadding.calculateEndPadding(layoutDirection),
            ),
    ) {
        CompositionLocalProvider(LocalContextualSwipeAwayState provides swipeAwayState) {
            // Keyed by profileId, so each new profile starts fully transparent and fades to opaque
            // over 300 ms.
            val fadeInAlpha = remember(profileId) { Animatable(0f) }
            LaunchedEffect(profileId) {
                fadeInAlpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 300),
                )
            }
            val backgroundModifier =
                Modifier
                    .graphicsLayer {
                        alpha = fadeInAlpha.value
                    }
            Box(modifier = backgroundModifier, propagateMinConstraints = true) {
                // Keying on profileId discards the content's remembered state when the profile
                // changes.
                key(profileId) {
                    content()
                }
            }
        }
    }
}

// Prefers the first item owned by this state that is fully inside the viewport
private fun ContextualSwipeAwayState.findVisibleKey(layoutInfo: LazyListLayoutInfo): Any? {
    // Only visible items whose keys this state owns are considered, so the result is null when
    // none of them are on screen.
    val candidates = layoutInfo.visibleItemsInfo.filter { ownsKey(it.key) }
    if (candidates.isEmpty()) {
        return null
    }
    val viewportStart = layoutInfo.viewportStartOffset
    val viewportEnd = layoutInfo.viewportEndOffset
    val fullyVisible =
        candidates.firstOrNull { it.offset >= viewportStart && it.offset + it.size <= viewportEnd }
    return (fullyVisible ?: candidates.first()).key
}
