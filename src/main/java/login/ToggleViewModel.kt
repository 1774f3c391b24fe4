/*
 * Supplies toggle UI state as a flow. Each read of toggleState builds a new cold flow that emits
 * one ToggleUiState(true) and completes.
 */
package login

import kotlinx.coroutines.flow.flowOf
import routing.StateChangeRouter
import tracking.TrackingRepository
import uistate.ToggleUiState

class ToggleViewModel(
    private val trackingRepository: TrackingRepository,
    private val stateChangeRouter: StateChangeRouter
) {
    val toggleState get() = flowOf(ToggleUiState(true))
}
