package welcome

import com.aa.swipe.mvi.vm.Command

/**
 * These are commands, separate from the ScreenEvent UI actions.
 */
sealed class WelcomeEvent : Command() {
    data object DismissWelcome : WelcomeEvent()

    data object BackPressed : WelcomeEvent()
}
