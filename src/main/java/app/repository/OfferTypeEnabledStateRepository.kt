package app.repository

import app.model.UiState

/**
 * Holds whether the user has turned the ad offer type on or off, in memory; NOT_SET until they
 * choose. The engine resets it to NOT_SET on disable; AdsQueryProvider reads it.
 */
class OfferTypeEnabledStateRepository : StateHolder {
    override var state: UiState = UiState.NOT_SET
}
