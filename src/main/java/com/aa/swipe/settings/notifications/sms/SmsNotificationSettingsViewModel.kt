package com.aa.swipe.settings.notifications.sms

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.settings.notifications.sms.model.SmsNotificationSettingsAction
import com.aa.swipe.settings.notifications.sms.model.SmsNotificationSettingsCommand
import com.aa.swipe.settings.notifications.sms.model.SmsNotificationSettingsState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.sms.usecase.SetSmsOptInUseCase
import com.aa.swipe.sms.usecase.SmsOptInStatusUseCase

class SmsNotificationSettingsViewModel(
    private val getSmsOptInUseCase: SmsOptInStatusUseCase,
    private val optInSmsUseCase: SetSmsOptInUseCase,
) : MviViewModel<SmsNotificationSettingsState>(SmsNotificationSettingsState()) {

    /**
     * Only the two settings actions are handled; any other action passes through the when without
     * effect.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            SmsNotificationSettingsAction.ScreenShown -> refreshOptInStatus()
            is SmsNotificationSettingsAction.ToggleChanged -> setSmsOptIn(action.enabled)
        }
    }

    private suspend fun refreshOptInStatus() {
        // Loading is raised before the suspending fetch and cleared on both outcomes below.
        updateState(state.value.copy(isLoading = true))
        val status = getSmsOptInUseCase.fetchSmsOptInStatus()
        // A null status counts as a failed fetch: optInEnabled keeps its previous value and an error
        // command is sent.
        if (status != null) {
            updateState(
                state.value.copy(
                    optInEnabled = status.isAnyEnabled,
                    isLoading = false,
                ),
            )
        } else {
            updateState(state.value.copy(isLoading = false))
            dispatchCommand(SmsNotificationSettingsCommand.ShowError)
        }
    }

    private suspend fun setSmsOptIn(enabled: Boolean) {
        updateState(state.value.copy(isLoading = true))
        val result = optInSmsUseCase.updateOptIn(enabled)
        // optInEnabled comes from the result even when the call fails, so the state follows the
        // returned value, not the requested one. The error is sent only after loading is cleared.
        updateState(
            state.value.copy(
                optInEnabled = result.isEffectiveOptIn,
                isLoading = false,
            ),
        )
        if (result.isOptInApplied.not()) {
            dispatchCommand(SmsNotificationSettingsCommand.ShowError)
        }
    }
}
