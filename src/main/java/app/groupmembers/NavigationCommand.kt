package app.groupmembers

import app.mvi.Command

/**
 * Sealed, so a when over navigation commands must handle every subtype.
 */
sealed class NavigationCommand : Command() {
    data class GoToProfileCommand(val userId: String) : NavigationCommand()
}
