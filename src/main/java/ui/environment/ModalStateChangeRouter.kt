/*
 * Splits account status changes between two handlers. ModalStateChange values go to
 * handleModalStateChange, and every other AccountStatus is passed unchanged to externalRouter.
 */
package ui.environment

import app.gate.AccountStatus
import app.gate.Navigator
import app.gate.StateChangeListener

class ModalStateChangeRouter(
    private val externalRouter: StateChangeListener,
    private val internalRouter: Navigator,
) : StateChangeListener {

    override fun onStateChange(stateChange: AccountStatus) {
        // The type check is the only routing rule, so no ModalStateChange ever reaches
        // externalRouter.
        if (stateChange is ModalStateChange) {
            handleModalStateChange(stateChange)
        } else {
            externalRouter.onStateChange(stateChange)
        }
    }

    private fun handleModalStateChange(modalStateChange: ModalStateChange) {
        when (modalStateChange) {
        }
    }
}
