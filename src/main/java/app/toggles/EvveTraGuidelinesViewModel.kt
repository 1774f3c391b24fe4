/*
 * Builds the initial guidelines state from the navigation route's ctaVisible flag. On the Accept
 * action, it records a viewed-tracking event and then emits a Tracked event.
 */
package app.toggles

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.base.viewmodel.BaseViewModel
import app.guidelines.GuidelinesAction
import app.guidelines.GuidelinesEvent
import app.guidelines.GuidelinesState
import app.state.StateChangeRouter
import app.tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.presentation.guidelines.EvveTraGuidelinesRoute
import app.ui.action.UiAction

class EvveTraGuidelinesViewModel(
    savedStateHandle: SavedStateHandle,
    stateChangeRouter: StateChangeRouter,
    private val trackingRepository: TrackingRepository
) : BaseViewModel<GuidelinesState, StateChangeRouter>(
    stateChangeRouter,
    run {
        /**
         * Reads the typed navigation arguments from the saved state handle.
         */
        val route = savedStateHandle.toRoute<EvveTraGuidelinesRoute>()
        GuidelinesState(ctaVisible = route.ctaVisible)
    },
) {

    // The tracking call is awaited before Tracked is emitted, so observers of that event see it
    // only after the call has returned.
    private suspend fun trackGuidelinesViewed() {
        trackingRepository.trackEvent("evvetra.homefeed.communityguidelines.viewed")
        emit(GuidelinesEvent.Tracked)
    }


    override suspend fun handleAction(action: UiAction) {
        when (action) {
            GuidelinesAction.Accept -> trackGuidelinesViewed()
        }
    }
}
