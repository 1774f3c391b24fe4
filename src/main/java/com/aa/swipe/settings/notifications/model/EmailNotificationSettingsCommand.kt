/*
 * A closed set of one-off actions for an email notification settings screen; only
 * ShowNotificationSettingsOptions carries data, a list of notifications.
 */
package com.aa.swipe.settings.notifications.model

import com.aa.swipe.model.Notification

sealed class EmailNotificationSettingsCommand {
    class Default : EmailNotificationSettingsCommand()
    class UnsubscribeFromAll : EmailNotificationSettingsCommand()
    class ShowErrorDialog : EmailNotificationSettingsCommand()
    class ShowNotificationSettingsOptions(val notificationTypes: List<Notification>) : EmailNotificationSettingsCommand()
}
