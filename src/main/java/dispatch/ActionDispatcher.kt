package dispatch

import app.ui.action.UiAction

/** Hands a screen's user actions to the view model that handles them. */
fun interface ActionDispatcher {
    fun dispatch(action: UiAction)
}
