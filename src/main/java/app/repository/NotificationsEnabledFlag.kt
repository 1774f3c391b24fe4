package app.repository

import androidx.core.app.NotificationManagerCompat
import app.component.ContextProvider

/**
 * The push notifications flag of the message queries: whether the user lets the app post notifications; false
 * while no context is set.
 */
class NotificationsEnabledFlag(
    private val applicationContextContainer: ContextProvider
) : FeatureFlag {
    override fun isEnabled(): Boolean =
        when (val state = applicationContextContainer.getContextState()) {
            is ContextProvider.ContextState.WithContext -> NotificationManagerCompat.from(state.context).areNotificationsEnabled()
            ContextProvider.ContextState.NoContext -> false
        }
}
