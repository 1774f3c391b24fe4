package app.repository

import androidx.core.app.NotificationManagerCompat
import app.component.ContextProvider

/**
 * [FeatureFlag] telling whether the user allows the app's notifications. Without a context it
 * reports them as disabled.
 */
class PushNotificationsRepository(
    private val applicationContextContainer: ContextProvider,
) : FeatureFlag {
    override fun isEnabled(): Boolean =
        when (val state = applicationContextContainer.getContextState()) {
            is ContextProvider.ContextState.WithContext ->
                NotificationManagerCompat.from(state.context).areNotificationsEnabled()
            ContextProvider.ContextState.NoContext -> false
        }
}
