package app.repository

import app.model.CoregAction

/**
 * Holds the sensitive opt-in state in memory. It starts as Completed: neither enabled nor
 * disabled by the brand, so the user profile's consent decides.
 */
class DefaultScreenStateHolder : ScreenStateHolder {
    @Volatile
    override var state: CoregAction = CoregAction.Completed
}
