/*
 * Routes account status changes: only purchase-flow states are acted on, with learn-more clicks
 * navigated in-app through the internal navigator and completed purchases passed on to the
 * external listener.
 */
package purchase.flow

import androidx.navigation.NavHostController
import app.gate.AccountStatus
import app.gate.Navigator
import app.gate.StateChangeListener

public class PurchaseStateHandler(
    private val internal: Navigator,
    private val external: StateChangeListener,
): StateChangeListener {

    override fun onStateChange(stateChange: AccountStatus) {
        // Any status that is not a PurchaseFlowState is dropped here and reaches neither the
        // navigator nor the listener.
        if (stateChange is PurchaseFlowState) {
            handleState(stateChange)
        }
    }

    /**
     * Handles LearnMoreClicked through the internal navigator.
     * Other states are passed on to the external listener.
     */
    fun handleState(stateChange: PurchaseFlowState) {
        when (stateChange) {
            is PurchaseFlowState.LearnMoreClicked -> {
                internal.navigate {
                    // The lambda receiver is the NavHostController that the internal navigator
                    // supplies.
                    navigateToLearnMore(this)
                }
            }

            is PurchaseFlowState.PurchaseCompleted -> {
                external.onStateChange(stateChange)
            }
        }
    }

    /**
     * Navigates to the learn-more route.
     */
    private fun navigateToLearnMore(
        navController: NavHostController
    ) {
        navController.logLearnMoreClicked()
    }
}
