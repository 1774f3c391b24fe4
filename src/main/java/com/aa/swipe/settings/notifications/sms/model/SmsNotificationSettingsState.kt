/*
 * Screen state whose defaults describe loading with SMS opt-in off.
 */
package com.aa.swipe.settings.notifications.sms.model

import com.aa.swipe.mvi.vm.MviState

data class SmsNotificationSettingsState(
    val optInEnabled: Boolean = false,
    val isLoading: Boolean = true
) : MviState()
