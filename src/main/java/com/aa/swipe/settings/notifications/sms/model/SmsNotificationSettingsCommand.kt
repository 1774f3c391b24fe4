/*
 * The only SMS settings command, ShowError, carries no error details.
 */
package com.aa.swipe.settings.notifications.sms.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SmsNotificationSettingsCommand : MviCommand() {
    data object ShowError : SmsNotificationSettingsCommand()
}
