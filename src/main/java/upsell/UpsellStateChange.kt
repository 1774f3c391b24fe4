package upsell

import app.gate.AccountStatus

/**
 * Changes an upsell screen reports to its router; DismissRequested opens the upsell destination.
 */
sealed class UpsellStateChange : AccountStatus {
    data object DismissRequested : UpsellStateChange()
}
