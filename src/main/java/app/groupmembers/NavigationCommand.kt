/*
 * Navigation commands; GoToProfileCommand carries the user id whose profile to open.
 */
package app.groupmembers

import com.aa.swipe.mvi.vm.MviCommand

sealed class NavigationCommand : MviCommand() {
    data class GoToProfileCommand(val userId: String) : NavigationCommand()
}
