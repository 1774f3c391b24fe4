/*
 * Builds a vertically scrolling list of users: an optional full-width lead card, an optional mid
 * header, then rows of two half-width cards, and asks for more data as scrolling nears the end.
 * SwlyGrid works out padding and banner text and hands the item building to addUserItems. It then
 * watches the list state through isNearEnd to call onEndOfListReached. Card taps go through
 * handleTap or handlePhotoTap, which play a haptic tick and then report the user's id, blur flag,
 * super-like flag and tap origin to the caller.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import card.CardVariant
import app.design.tokens.DesignTokens
import countdown.CountdownTimer
import app.renmevio.SwlyUser

/**
 * The caller owns lazyListState, so scroll position lives outside this composable;
 * onEndOfListReached fires when the near-end flag turns true, including on first composition if it
 * starts true.
 */
@Composable
fun SwlyGrid(
    swlyUsers: List<SwlyUser>,
    showGridHeader: Boolean,
    allUsersHidden: Boolean,
    showFooter: Boolean,
    lazyListState: LazyListState,
    scaffoldPaddingValues: PaddingValues,
    onEndOfListReached: () -> Unit,
    onUserTapped: (userId: String, isBlurred: Boolean, isSuperLike: Boolean, origin: UserCardOrigin) -> Unit,
    onEmptyCardCtaTapped: (() -> Unit)?,
    onLikesResetCountdownTimerFinished: (() -> Unit)? = {},
    likesRemainingCount: Int?,
    likesResetCountdownTimer: CountdownTimer? = null,
    showStartRatingButton: Boolean = false,
    isTappyGreenFlagsEnabled: Boolean = false,
) {
    // Read once here because addUserItems and the tap helpers are not composable and cannot read
    // composition locals themselves.
    val haptic = LocalHapticFeedback.current
    // Used for the side and bottom padding; rows repeat 12.dp as their horizontal gap, while items
    // are 16.dp apart vertically.
    val gridSpacing = 12.dp
    // Top padding sits below the scaffold's top inset
    val contentPadding = PaddingValues(
        gridSpacing,
        scaffoldPaddingValues.calculateTopPadding() + gridSpacing,
        gridSpacing,
        gridSpacing
    )

    // A null count is treated as 0, so the banner shows only with the footer on and at least one
    // like left. Example: count 3 with a timer uses the first plural resource; count 3 without a
    // timer uses the second; count 0 gives null.
    val topCardBannerText = if (!showFooter) {
        null
    } else if ((likesRemainingCount ?: 0) > 0 && likesResetCountdownTimer != null) {
        // The count serves as both the plural quantity and the format argument.
        pluralStringResource(2131820594, likesRemainingCount ?: 0, likesRemainingCount ?: 0)
    } else if ((likesRemainingCount ?: 0) > 0) {
        pluralStringResource(2131820593, likesRemainingCount ?: 0, likesRemainingCount ?: 0)
    } else {
        null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignTokens.Color.background.color)
    ) {
        LazyColumn(
            state = lazyListState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            addUserItems(
                swlyUsers,
                allUsersHidden,
                showFooter,
                showGridHeader,
                onEmptyCardCtaTapped,
                isTappyGreenFlagsEnabled,
                topCardBannerText,
                likesResetCountdownTimer,
                onLikesResetCountdownTimerFinished,
                showStartRatingButton,
                haptic,
                onUserTapped
            )
        }

        // derivedStateOf notifies readers only when the Boolean flips, so scrolling within the
        // near-end zone does not relaunch the effect.
        val endOfListReached by remember { derivedStateOf { isNearEnd(lazyListState) } }
        // The effect restarts on every flip; the callback runs only on the switch to true.
        LaunchedEffect(endOfListReached) {
            if (endOfListReached) {
                onEndOfListReached()
            }
        }
    }
}

/**
 * Counts lazy items (lead card, header, rows), not users. Example: 10 items, last visible index 6
 * gives 6 >= 6, so true; index 5 gives false. With 3 items the threshold is -1, so any visible
 * item gives true.
 */
private fun isNearEnd(lazyListState: LazyListState): Boolean {
    val layoutInfo = lazyListState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    val totalItems = layoutInfo.totalItemsCount
    val preloadThreshold = 4 // Load 4 items before reaching the end
    // An empty list or a layout with no visible items returns false.
    if (totalItems == 0) return false
    return visibleItems.lastOrNull()?.index?.let { it >= totalItems - preloadThreshold } ?: false
}

/**
 * Adds the first user item, an optional header and the remaining users two per row.
 */
private fun LazyListScope.addUserItems(
    swlyUsers: List<SwlyUser>,
    allUsersHidden: Boolean,
    showFooter: Boolean,
    showGridHeader: Boolean,
    onEmptyCardCtaTapped: (() -> Unit)?,
    isTappyGreenFlagsEnabled: Boolean,
    topCardBannerText: String?,
    likesResetCountdownTimer: CountdownTimer?,
    onLikesResetCountdownTimerFinished: (() -> Unit)?,
    showStartRatingButton: Boolean,
    haptic: HapticFeedback,
    onUserTapped: (userId: String, isBlurred: Boolean, isSuperLike: Boolean, origin: UserCardOrigin) -> Unit
) {
    // No Empty card appears either, even when allUsersHidden is true.
    if (swlyUsers.isEmpty()) return  // Return if swlyUsers is empty
    val firstItem = swlyUsers.first()
    val otherItems = swlyUsers.drop(1)
    val noOtherItems = otherItems.isEmpty()

    // First item logic - takes full width
    val shouldShowFirstAsChat = allUsersHidden || !firstItem.isBlurred

    // A blurred first user with allUsersHidden false gets no lead card and goes into the grid
    // instead.
    if (shouldShowFirstAsChat) {
        item {
            if (allUsersHidden) {
                // The Empty card uses none of firstItem's data, only the CTA callback.
                CardVariant.Swly.Empty(onEmptyCardCtaTapped)
            } else {
                val greenFlag = if (isTappyGreenFlagsEnabled) firstItem.greenFlag else null
                // The CTA button reports UserCardOrigin.CTA; the trailing lambda forwards whatever
                // origin the card passes.
                CardVariant.Swly.Primary(
                    name = firstItem.firstName,
                    photoUrl = firstItem.photoUrl,
                    chatBubbleItem = firstItem.chatBubbleItem,
                    age = firstItem.age,
                    modifier = Modifier.fillMaxWidth(),
                    header = topCardBannerText,
                    timer = likesResetCountdownTimer,
                    onCtaClick = { handleTap(haptic, onUserTapped, firstItem, UserCardOrigin.CTA) },
                    greenFlag = greenFlag
                ) { origin -> handleTap(haptic, onUserTapped, firstItem, origin) }
            }
        }
    }

    // Example: one unblurred user, footer on, grid header off gives noOtherItems true and
    // allUsersHidden false, so no header.
    if (showFooter && !showGridHeader && shouldShowFirstAsChat && (allUsersHidden || !noOtherItems)) {
        item { SwlyMidHeader() }
    }

    // Create pairs for regular grid items
    val pairsSource = if (allUsersHidden || !shouldShowFirstAsChat) {
        // This path covers all-hidden, where the lead slot held the Empty card, and a blurred
        // first user, for whom no lead card was built.
        swlyUsers
    } else {
        // Skips the lead user so it is not drawn twice.
        otherItems
    }
    // Example: five users give [[a,b],[c,d],[e]].
    val userPairs = pairsSource.chunked(2)

    // Each pair is one lazy item, which is why isNearEnd measures rows.
    userPairs.forEach { userPair ->
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                // With weight(1f) each card takes an equal share of the width left after the 12.dp
                // gap.
                userPair.forEach { user ->
                    val greenFlag = if (isTappyGreenFlagsEnabled) user.greenFlag else null
                    CardVariant.Swly.Secondary(
                        name = user.firstName,
                        photoUrl = user.photoUrl,
                        chatBubbleItem = user.chatBubbleItem,
                        age = user.age,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { handlePhotoTap(haptic, onUserTapped, user) },
                        greenFlag = greenFlag
                    )
                }
                // Keeps a lone card at half width
                if (userPair.size == 1) {
                    // Takes the empty second column's share.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * The haptic comes before the callback; the caller picks the origin.
 */
private fun handleTap(
    haptic: HapticFeedback,
    onUserTapped: (userId: String, isBlurred: Boolean, isSuperLike: Boolean, origin: UserCardOrigin) -> Unit,
    user: SwlyUser,
    origin: UserCardOrigin
) {
    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    onUserTapped(user.userId, user.isBlurred, user.isSuperLike, origin)
}

/**
 * Fixes the origin to Photo and is used for every grid card's click.
 */
private fun handlePhotoTap(
    haptic: HapticFeedback,
    onUserTapped: (userId: String, isBlurred: Boolean, isSuperLike: Boolean, origin: UserCardOrigin) -> Unit,
    user: SwlyUser
) {
    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    onUserTapped(user.userId, user.isBlurred, user.isSuperLike, UserCardOrigin.Photo)
}
