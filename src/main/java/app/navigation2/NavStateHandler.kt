/*
 * Forwards navigation-related account status changes, and only NavState values trigger any action.
 * Leave runs a navigate block and passes the change to the external listener when L() is false
 * there. NotificationDetails opens the details for its type.
 */
package app.navigation2

import app.gate.AccountStatus
import app.gate.Navigator
import app.gate.StateChangeListener
import app.navigation3.openNotificationDetails
import com.app.swipe.main.NavState

class NavStateHandler(
    private val external: StateChangeListener,
    private val internal: Navigator
) : StateChangeListener {
    override fun onStateChange(stateChange: AccountStatus) {
        // Statuses that are not NavState are ignored.
        when (stateChange) {
            is NavState -> handleStateChange(stateChange)
        }
    }

    private fun handleStateChange(stateChange: NavState) {
        when (stateChange) {
            NavState.Leave -> {
                internal.navigate {
                    if (L()) {
                        // do nothing
                    } else {
                        external.onStateChange(stateChange)
                    }
                }
            }


            is NavState.NotificationDetails -> {
                internal.navigate {
                    openNotificationDetails(this, stateChange.type)
                }
            }
        }
    }
}
