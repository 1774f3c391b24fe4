package app.messages2

import app.base.viewmodel.ViewModelEventDefaults

/**
 * One-off commands the conversation view model sends to the screen's host.
 */
sealed class ScreenEffect : ViewModelEventDefaults() {
    data object NavigateBack : ScreenEffect()
    data class ShowProfileDrawer(val recipientId: String) : ScreenEffect()
}
