/*
 * Adapts the v3 Spotlight UI state to the StandoutsScreen composable by translating the state and
 * passing the callbacks straight through.
 */
package com.aa.swipe.v3.spotlight.presentation

import androidx.compose.runtime.Composable
import com.aa.swipe.model.User
import com.elvodex.spotlight.main.compose.StandoutsScreen
import com.aa.swipe.spotlight.main.model.SpotlightState

@Composable
fun SpotlightScreenV3Wrapper(
    state : SpotlightUiState,
    onUserClick: (uid: User) -> Unit,
    onBuySuperLikeClicked: (fromDeeplink: Boolean) -> Unit,
    onSuperLikeClicked: (uid: User) -> Unit,
    onLearnMoreClicked: () -> Unit,
    ){
    StandoutsScreen(
        state = toSpotlightState(state),
        onUserClick = onUserClick,
        onBuySuperLikeClicked = onBuySuperLikeClicked,
        onSuperLikeClicked = onSuperLikeClicked,
        onLearnMoreClicked = onLearnMoreClicked,
        onCtaCardViewed = {},
    )
}

/**
 * Maps each case one to one: loading builds a new Loading, error becomes the Error singleton, and
 * loaded copies the pages and super like count. Because the when is exhaustive over the sealed
 * class, adding a new case without a mapping fails to compile.
 */
fun toSpotlightState(state: SpotlightUiState) : SpotlightState{
    return when(state){
        is SpotlightUiState.LoadingState2 -> SpotlightState.Loading()
        is SpotlightUiState.ErrorState -> SpotlightState.Error
        is SpotlightUiState.UsersLoadedState -> SpotlightState.UsersLoaded(pages = state.pages, superLikeCount = state.superLikeCount)
    }
}
