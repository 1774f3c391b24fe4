/*
 * Routes account status changes. Upsell dismiss requests and back clicks are handled with the
 * internal navigator, and every other change goes to the external listener, including upsell state
 * changes other than DismissRequested.
 */
package navigation

import app.gate.AccountStatus
import app.gate.Navigator
import app.gate.StateChangeListener
import upsell.NavigationEvent
import destinations.UpsellDestinations
import upsell.UpsellStateChange

class StateChangeRouter(
    private val external: StateChangeListener,
    private val internal: Navigator,
) : StateChangeListener {

    override fun onStateChange(stateChange: AccountStatus) = when (stateChange) {
        is UpsellStateChange -> onDismissRequested(stateChange)
        is NavigationEvent -> handleBackClicked(stateChange)
        else -> external.onStateChange(stateChange)
    }

    private fun onDismissRequested(stateChange: UpsellStateChange) = when (stateChange) {
        // A dismiss request opens the upsell destination internally and is not passed on to the
        // external listener.
        UpsellStateChange.DismissRequested -> internal.navigate(UpsellDestinations::openUpsell)
        else -> external.onStateChange(stateChange)
    }

    private fun handleBackClicked(stateChange: NavigationEvent) = when (stateChange) {
        // A back click pops the internal back stack and never reaches the external listener.
        NavigationEvent.BackClicked -> internal.navigate { popBackStack() }
    }
}
