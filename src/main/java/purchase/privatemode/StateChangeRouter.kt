/*
 * Routes account status changes: a learn-more click is handled by navigating internally, and every
 * other purchase event is forwarded to the external listener.
 */
package purchase.privatemode

import app.gate.Navigator
import app.gate.StateChangeListener
import app.gate.AccountStatus

class StateChangeRouter(
    private val internalRouter: Navigator,
    private val externalRouter: StateChangeListener,
) : StateChangeListener {

    override fun onStateChange(stateChange: AccountStatus) {
        // Statuses that are not a PurchaseEvent match no branch and are dropped.
        when (stateChange) {
            is PurchaseEvent -> handlePurchaseState(stateChange)
        }
    }

    fun handlePurchaseState(stateChange: PurchaseEvent) {
        when (stateChange) {
            // Consumed internally
            PurchaseEvent.LearnMoreClicked -> internalRouter.navigate {
                openLearnMore()
            }
            else -> externalRouter.onStateChange(stateChange)
        }
    }
}
