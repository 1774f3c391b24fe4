/*
 * Spotlight screen states, each with a fixed isLoading flag.
 */
package com.aa.swipe.v3.spotlight.presentation

import com.aa.swipe.spotlight.main.model.SpotlightCardModel
import app.base.viewmodel.UiState

/**
 * Only LoadingState2 passes true, and ErrorState is one shared instance.
 */
sealed class SpotlightUiState(val isLoading: Boolean) : UiState() {
    class LoadingState2 : SpotlightUiState(true)
    object ErrorState : SpotlightUiState(false)
    class UsersLoadedState(
        val pages: List<SpotlightCardModel>,
        val superLikeCount: Int,
    ) : SpotlightUiState(false)
}
