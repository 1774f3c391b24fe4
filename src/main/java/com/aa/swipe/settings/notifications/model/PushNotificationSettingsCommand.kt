/*
 * One-off actions for the push settings screen: none, an error dialog, or options.
 */
package com.aa.swipe.settings.notifications.model

import com.aa.swipe.model.Notification

sealed class PushNotificationSettingsCommand {
    class Default : PushNotificationSettingsCommand()
    class ShowErrorDialog : PushNotificationSettingsCommand()
    /**
     * The list holds only the types whose enabled flag is true.
     */
    class ShowNotificationOptions(val notificationTypes: List<Notification>) : PushNotificationSettingsCommand()
}
