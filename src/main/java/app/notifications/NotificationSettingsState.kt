/*
 * Models the notification settings screen as loading, loaded with the user's settings list, empty,
 * or failed.
 */
package app.notifications

import com.aa.swipe.network.domains.notify.model.UserNotificationSetting

sealed class NotificationSettingsState {
    class Loaded(val notificationTypes: List<UserNotificationSetting>) : NotificationSettingsState()
    class Loading : NotificationSettingsState()
    class Empty : NotificationSettingsState()
    class Error : NotificationSettingsState()
}
