/*
 * Reports the sensitive-content state by testing which CoregAction the state getter returns, and
 * changes that state through two callbacks. After each change, messages are refetched, but only if
 * the SDK enabled check passes. Both changes hold this instance's lock.
 */
package messaging

import app.delivery.FetchController
import app.model.CoregAction
import app.session.ActionCallback
import app.session.EnabledCheck
import app.session.GetSensitiveEnabledState
import app.session.ResetAction

internal class DefaultSensitiveToggle(
    private val handleSensitiveEnabled: ActionCallback,
    private val handleSensitiveDisabled: ResetAction,
    private val fetchSensitiveEnabledState: GetSensitiveEnabledState,
    private val fetchMessagesService: FetchController,
    private val fetchEnabledState: EnabledCheck
) : SensitiveToggle {

    /**
     * Allowed means any result except Cancelled, and blocked means any result except Skipped. A
     * result that is neither of these makes both methods return true.
     */
    override fun isSensitiveAllowed(): Boolean =
        fetchSensitiveEnabledState() !is CoregAction.Cancelled
    override fun isSensitiveBlocked(): Boolean =
        fetchSensitiveEnabledState() !is CoregAction.Skipped

    /**
     * The callback runs before the possible restart, so any refetch starts only after the change
     * has been handled.
     */
    override fun disableSensitive() = synchronized(this) {
        handleSensitiveDisabled.invoke()
        refreshMessagesIfEnabled()
    }

    override fun enableSensitive() = synchronized(this) {
        handleSensitiveEnabled.invoke()
        refreshMessagesIfEnabled()
    }

    // Messages are only refetched while the SDK itself is enabled.
    private fun refreshMessagesIfEnabled() {
        if (fetchEnabledState.invoke()) fetchMessagesService.restart()
    }
}
