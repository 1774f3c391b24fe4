/*
 * Inputs for the SMS notification settings screen, as MviAction subtypes.
 */
package com.aa.swipe.settings.notifications.sms.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SmsNotificationSettingsAction : MviAction() {
    data object ScreenShown : SmsNotificationSettingsAction()
    /**
     * Carries the toggle's value after the change.
     */
    data class ToggleChanged(val enabled: Boolean) : SmsNotificationSettingsAction()
}
