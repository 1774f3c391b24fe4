/*
 * One-off actions for a notification toggle: none, or an error dialog.
 */
package com.aa.swipe.settings.notifications.model

sealed class NotificationToggleCommand {
    class Default : NotificationToggleCommand()
    class ShowErrorDialog : NotificationToggleCommand()
}
