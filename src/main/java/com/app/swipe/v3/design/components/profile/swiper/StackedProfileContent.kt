/*
 * Renders a stack of profile cards from a list of ids inside AnimatedSwipeableProfileContent,
 * wrapping each card in a ProfileDeckContentOverlay. A local copy of the ids loses its last entry
 * whenever a swipe completes or a profile is removed, and that recomputes the top and second ids.
 * Swipe progress and the auto-swipe overlay flag are kept in state keyed to the top id, so both
 * reset when a new card reaches the top. Only the top card gets the foreground modifier, rotation,
 * swipe offset and alpha callbacks, while lower cards have their pointer input consumed.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalLayoutDirection
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.animations.SwipeDirection
import com.aa.swipe.v3.ext.consumePointerInput
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import app.design.tokens.DesignTokens

/**
 * The caller draws each card through content, which receives a bare Modifier, the id, whether the
 * card is the interactive top card, and a rotation lambda; swipeDirection defaults to the one
 * derived from decisionAnimationSelection.
 */
@Composable
fun StackedProfileContent(
    isFromStandout: Boolean = false,
    profileIds: ImmutableList<String>,
    isAutoSwipe: Boolean,
    decisionAnimationSelection: ProfileAnimation,
    swipeDirection: SwipeDirection? = decisionAnimationSelection.getSwipeDirection(),
    isStampHidden: Boolean = false,
    stampOffset: Float = SwipeDefaults.StampTopOffset,
    isSwipeDisabled: Boolean = false,
    leftSwipeThreshold: Float = SwipeDefaults.LeftSwipeThreshold,
    rightSwipeThreshold: Float = SwipeDefaults.RightSwipeThreshold,
    onLeftSwiped: () -> Unit,
    onRightSwiped: () -> Unit,
    onSwipeStart: () -> Unit = {},
    onAnimationFinished: () -> Unit,
    onCompleteAnimationSequence: () -> Unit,
    onProfileControlsAlphaChanged: (Float) -> Unit,
    noDecisionStampProfileIds: ImmutableSet<String> = persistentSetOf(),
    content: @Composable (
        modifier: Modifier,
        profileId: String,
        isInteractive: Boolean,
        profileLotteryRotation: () -> Float,
    ) -> Unit,
) {
    // The stack shrinks locally on each swipe without waiting for the caller, and passing a
    // profileIds list that is not equal to the previous one resets this copy to it.
    var displayedProfileIds by remember(profileIds) { mutableStateOf(profileIds) }
    val layoutDirection = LocalLayoutDirection.current
    val isRewind = remember(decisionAnimationSelection) { decisionAnimationSelection == ProfileAnimation.Rewind }
    // The last id in the list is the card on top of the stack.
    val firstProfileId = remember(displayedProfileIds) { displayedProfileIds.lastOrNull().orEmpty() }
    // For ids [a, b, c] the top is c and this is b; with a single id the index is -1, getOrNull
    // gives null, and no card uses nextCardModifier.
    val secondProfileId = remember(displayedProfileIds) { displayedProfileIds.getOrNull(displayedProfileIds.size - 2) }
    val isAutoSwipeOverlayVisible = remember(firstProfileId) { mutableStateOf(false) }
    // Keyed to the top id so a new top card starts with no swipe offset and no decision overlay.
    var totalSwipeAmount by remember(firstProfileId) { mutableStateOf(Offset.Zero) }
    val animatedContentModifier = Modifier.padding(
        start = DesignTokens.Spacing.LayoutMarginProfileFeed.paddingValues.calculateStartPadding(layoutDirection),
        end = DesignTokens.Spacing.LayoutMarginProfileFeed.paddingValues.calculateEndPadding(layoutDirection),
    )

    // Completed left or right swipes drop the top id before notifying the caller; onProfileRemoved
    // drops it without a callback; the auto-swipe overlay is turned on except for Rewind and
    // InterstitialPass.
    AnimatedSwipeableProfileContent(
        isAutoSwipe = isAutoSwipe,
        decisionAnimationSelection = decisionAnimationSelection,
        modifier = animatedContentModifier,
        swipeDirection = swipeDirection,
        isStampHidden = isStampHidden,
        isSwipeDisabled = isSwipeDisabled,
        leftSwipeThreshold = leftSwipeThreshold,
        rightSwipeThreshold = rightSwipeThreshold,
        onSwipeProgress = { _, totalSwipe -> totalSwipeAmount = totalSwipe },
        onLeftSwipeCompleted = { displayedProfileIds = displayedProfileIds.popLast(); onLeftSwiped() },
        onRightSwipeCompleted = { displayedProfileIds = displayedProfileIds.popLast(); onRightSwiped() },
        onSwipeStart = onSwipeStart,
        onAutoSwipeAnimationStart = { isAutoSwipeOverlayVisible.value = !isRewind && decisionAnimationSelection != ProfileAnimation.InterstitialPass },
        onProfileRemoved = { displayedProfileIds = displayedProfileIds.popLast() },
        onAnimationFinished = onAnimationFinished,
        onCompleteAnimationSequence = onCompleteAnimationSequence,
    ) { foregroundModifier, nextCardModifier, restingCardModifier, foregroundRotationDegrees ->
        for (profileId in displayedProfileIds) {
            // Keying by id keeps each card's composition state attached to its profile as ids are
            // removed from the end.
            key(profileId) {
                val isFirstProfile = profileId == firstProfileId
                // Lower cards consume pointer input, so only the top card reacts to gestures.
                val nestedMod = when {
                    isFirstProfile -> foregroundModifier
                    profileId == secondProfileId -> nextCardModifier.consumePointerInput()
                    else -> restingCardModifier.consumePointerInput()
                }
                val showDecisionOverlay = isFirstProfile && isAutoSwipeOverlayVisible.value
                // Lower cards always see zero progress, so their overlay does not follow the top
                // card's drag.
                val swipeProgress = if (isFirstProfile) totalSwipeAmount else Offset.Zero
                // The stamp is allowed per id, separately from whether the decision overlay is
                // currently shown.
                val showStamp = !noDecisionStampProfileIds.contains(profileId)
                // Alpha changes are forwarded only from the top card, so hidden cards cannot
                // change the shared profile controls.
                ProfileDeckContentOverlay(
                    modifier = nestedMod,
                    showDecisionStamp = showDecisionOverlay,
                    decisionAnimationSelection = decisionAnimationSelection,
                    totalSwipeProgress = swipeProgress,
                    isFromStandout = isFromStandout,
                    showStamp = showStamp,
                    stampTopOffset = stampOffset,
                    onProfileControlsAlphaChanged = { alpha -> if (isFirstProfile) onProfileControlsAlphaChanged(alpha) },
                ) {
                    // Non-top cards get a rotation lambda that always returns 0f.
                    content(
                        Modifier,
                        profileId,
                        isFirstProfile,
                        if (isFirstProfile) foregroundRotationDegrees else { { 0f } },
                    )
                }
            }
        }
    }
}

// Drops the top card's id; an empty list is returned unchanged.
private fun <T> ImmutableList<T>.popLast(): ImmutableList<T> {
    if (isEmpty()) return this
    // Works on a mutable copy and returns a new immutable list, leaving the receiver as it was.
    return toMutableList()
        .apply { removeAt(size - 1) }
        .toImmutableList()
}
