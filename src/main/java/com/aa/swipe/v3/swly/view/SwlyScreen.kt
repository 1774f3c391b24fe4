package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.renmevio.ScreenEvent
import app.renmevio.SwlyState
import dispatch.ActionDispatcher

/**
 * The SWLY screen: the grid of members who liked the user, drawn from [swlyState], with every
 * interaction sent to [dispatcher] as a ScreenEvent. No file held it; written from its callers
 * (SwlyWrapperFragmentComposables, SwlyScreenContent) and SwlyGrid.
 */
@Composable
fun SwlyScreen(
    swlyState: State<SwlyState>,
    dispatcher: ActionDispatcher,
) {
    val state = swlyState.value
    SwlyGrid(
        swlyUsers = state.swlyUsers.orEmpty(),
        showGridHeader = state.showLimitedLikesHeader,
        allUsersHidden = state.allUsersHidden,
        showFooter = !state.isSwlyEntitled,
        lazyListState = rememberLazyListState(),
        scaffoldPaddingValues = PaddingValues(),
        onEndOfListReached = { dispatcher.dispatch(ScreenEvent.OnEndOfListReached) },
        onUserTapped = { userId, isBlurred, isSuperLike, origin ->
            dispatcher.dispatch(ScreenEvent.OnUserTapped(userId, isBlurred, isSuperLike, origin))
        },
        onEmptyCardCtaTapped = { dispatcher.dispatch(ScreenEvent.OnUpgradeTapped) },
        onLikesResetCountdownTimerFinished = { dispatcher.dispatch(ScreenEvent.LikesResetCountdownTimerFinished) },
        likesRemainingCount = state.topCardBannerLikes,
        likesResetCountdownTimer = state.likesResetCountdownTimer,
        showStartRatingButton = state.showStartRatingButton,
        isTappyGreenFlagsEnabled = state.isTappyGreenFlagsEnabled,
    )
}
