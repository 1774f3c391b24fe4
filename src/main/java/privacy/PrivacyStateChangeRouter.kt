/*
 * Routes account status changes: PrivacyStateChange instances go to the private handler, and every
 * other status passes unchanged to the external listener.
 */
package privacy

import app.gate.Navigator
import app.gate.StateChangeListener
import app.gate.AccountStatus

class PrivacyStateChangeRouter(
    private val external: StateChangeListener,
    private val internal: Navigator
): StateChangeListener {
    override fun onStateChange(stateChange: AccountStatus) {
        // New privacy subtypes are caught by the first branch, never by else.
        when( stateChange) {
            is PrivacyStateChange -> handleStateChange(stateChange)
            else -> external.onStateChange(stateChange)
        }
    }

    private fun handleStateChange(stateChange: PrivacyStateChange) {
        when (stateChange) {


        }
    }


}
