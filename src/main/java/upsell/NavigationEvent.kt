package upsell

import app.gate.AccountStatus

/**
 * Navigation a screen reports to its router; BackClicked pops the back stack.
 */
sealed class NavigationEvent : AccountStatus {
    data object BackClicked : NavigationEvent()
}
