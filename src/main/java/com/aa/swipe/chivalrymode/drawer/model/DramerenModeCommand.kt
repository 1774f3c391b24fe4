package com.aa.swipe.chivalrymode.drawer.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Sealed, so a when over these commands can be exhaustive without an else branch.
 */
sealed class DramerenModeCommand : MviCommand() {
    /** Navigate to the user with the given id. */
    data class NavigateToUserId(val userId: String) : DramerenModeCommand()

    /** Navigate to the connections screen (no specific user). */
    data object NavigateToConnections : DramerenModeCommand()

    /** Dismiss the drawer. */
    data object DismissDrawer : DramerenModeCommand()
}
