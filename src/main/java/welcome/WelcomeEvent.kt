/*
 * Commands for dismissing the welcome screen or handling a back press.
 */
package welcome

import com.aa.swipe.mvi.vm.MviCommand

sealed class WelcomeEvent : MviCommand() {
    data object DismissWelcome : WelcomeEvent()

    data object BackPressed : WelcomeEvent()
}
