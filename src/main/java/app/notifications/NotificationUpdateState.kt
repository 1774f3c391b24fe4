/*
 * Models a save of notification settings: in progress, saved, or updated with the new settings
 * list.
 */
package app.notifications

import com.aa.swipe.network.domains.notify.model.UserNotificationSetting

sealed class NotificationUpdateState {
    class Saving : NotificationUpdateState()
    class Saved : NotificationUpdateState()
    class Updated(val notificationTypes: List<UserNotificationSetting>) : NotificationUpdateState()
}
