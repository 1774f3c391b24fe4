package di3

import app.auth.diagnostics.AuthTraceListener
import app.gate.AccountStatus
import app.gate.LogoutChange
import app.gate.Navigator
import app.gate.StateChangeListener

/**
 * EvveTra-specific router implementation that records logouts
 * originating from the EvveTra module.
 */
class EvveTraRouterImpl(
    private val authDiagnostics: AuthTraceListener
) : StateChangeListener, Navigator {

    override fun onStateChange(stateChange: AccountStatus) {
        // Only LogoutChange is recorded; every other state change is ignored.
        when(stateChange){
            is LogoutChange -> {
                // Logs every logout from this router with the fixed tag "e2p".
                authDiagnostics.recordReason("LogoutUser", "e2p")
            }
        }
    }

    // Navigation is not handled by this router.
    override fun navigate(navigateWith: (androidx.navigation.NavHostController) -> Unit) {

    }
}
