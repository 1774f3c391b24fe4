package auth.diagnostics

import app.auth.diagnostics.AuthTraceListener
import javax.inject.Provider
import auth.session.LogoutReason
import com.aa.swipe.session.manager.SessionManager

/**
 * Records the reason tag found at the start of the message (or "other"/"none")
 * together with the stack, then logs the session out.
 */
class AuthDiagnosticsReporter(
    private val sessionManager: Provider<SessionManager>,
    private val authDiagnostics: AuthTraceListener,
) : DiagnosticsSink {
    override fun report(message: String?, stack: String) {
        // Takes a letters-only tag at the very start, for example "[Expired] token" gives
        // "Expired". "[401] x" and "" give "other"; null gives "none".
        val reason = message?.let { REASON_TAG.find(it)?.groupValues?.get(1) }
            ?: if (message != null) "other" else "none"
        // The reason is recorded before logout, and logout happens for every message, null
        // included.
        authDiagnostics.recordReason(reason, stack)

        sessionManager.get().logout(LogoutReason.ApiInitiatedLogout(message))
    }

    private companion object {
        val REASON_TAG = Regex("^\\[([A-Za-z]+)\\]")
    }
}
