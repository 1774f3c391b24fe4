/*
 * Holds the data and callbacks for the likes grid so that a layout can draw it later by supplying
 * only the padding. All thirteen constructor values are read-only and are passed unchanged to
 * SwlyGridContent, together with the padding given to renderNormalContent. No state is kept or
 * changed here. Because the values are fixed when the object is built, showing new users or flags
 * needs a new instance.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import countdown.CountdownTimer
import app.renmevio.SwlyUser

/**
 * Content slot of SwlyNormalContentLayout: renders the grid of users inside the given padding.
 */
class SwlyNormalContentLayoutLambda(
    private val swlyUsers: List<SwlyUser>,
    private val isSwlyEntitled: Boolean,
    private val allUsersHidden: Boolean,
    private val showLimitedLikesHeader: Boolean,
    private val lazyListState: LazyListState,
    private val onEndOfListReached: () -> Unit,
    private val onUserTapped: (String, Boolean, Boolean, NavController) -> Unit,
    private val onEmptyCardCtaTapped: () -> Unit,
    private val onLikesResetCountdownTimerFinished: () -> Unit,
    private val topCardBannerLikes: Int?,
    private val likesResetCountdownTimer: CountdownTimer?,
    private val showStartRatingButton: Boolean,
    private val isTappyGreenFlagsEnabled: Boolean,
) {
    /**
     * This must be called from inside a composition. contentPadding is the only input not captured
     * at construction, and it goes straight through, so the grid decides how to apply it.
     */
    @Composable
    fun renderNormalContent(contentPadding: PaddingValues) {
        SwlyGridContent(
            swlyUsers = swlyUsers,
            isSwlyEntitled = isSwlyEntitled,
            allUsersHidden = allUsersHidden,
            showLimitedLikesHeader = showLimitedLikesHeader,
            lazyListState = lazyListState,
            contentPadding = contentPadding,
            onEndOfListReached = onEndOfListReached,
            onUserTapped = onUserTapped,
            onEmptyCardCtaTapped = onEmptyCardCtaTapped,
            onLikesResetCountdownTimerFinished = onLikesResetCountdownTimerFinished,
            topCardBannerLikes = topCardBannerLikes,
            likesResetCountdownTimer = likesResetCountdownTimer,
            showStartRatingButton = showStartRatingButton,
            isTappyGreenFlagsEnabled = isTappyGreenFlagsEnabled
        )
    }
}
