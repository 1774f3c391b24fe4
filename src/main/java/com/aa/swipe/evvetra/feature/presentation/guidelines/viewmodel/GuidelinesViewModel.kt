/*
 * Holds the guidelines screen state, which is seeded once from navigation arguments. A CTA tap
 * records a tracking event and then emits a dismiss command. Any action other than CtaTapped
 * matches no branch of the when and is ignored.
 */
package com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.events6.EvveTraRouter
import com.aa.swipe.evvetra.feature.presentation.guidelines.EvveTraGuidelinesRoute
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import tracking.TrackingRepository
import ui.guidelines.GuidelinesEvent
import ui.guidelines.GuidelinesAction
import ui.guidelines.GuidelinesViewState

internal class GuidelinesViewModel(
    savedStateHandle: SavedStateHandle,
    stateChangeRouter: EvveTraRouter,
    private val trackingRepository: TrackingRepository,
) : BaseViewModel<GuidelinesViewState, EvveTraRouter>(
        router = stateChangeRouter,
        initialState =
            run {
                /**
                 * Route arguments are decoded from the saved state once, at construction, so
                 * ctaVisible reflects the value passed when navigating here.
                 */
                val args = savedStateHandle.toRoute<EvveTraGuidelinesRoute>()
                GuidelinesViewState(
                    ctaVisible = args.ctaVisible,
                )
            },
    ) {
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            GuidelinesAction.CtaTapped -> {
                trackGuidelinesViewed()
            }
        }
    }

    // The event is sent with an empty property map.
    private suspend fun trackGuidelinesViewed() {
        trackingRepository.track(
            "evvetra.homefeed.communityguidelines.viewed",
            emptyMap(),
        )
        // Runs only after track returns; if tracking throws, the dismiss command is never sent.
        sendCommand(GuidelinesEvent.DismissGuideline)
    }
}
