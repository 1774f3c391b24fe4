package app.groupmembers

import com.aa.swipe.mvi.vm.Command

/**
 * Sealed, so a when over navigation commands must handle every subtype.
 */
sealed class NavigationCommand : Command() {
    data class GoToProfileCommand(val userId: String) : NavigationCommand()
}
