/*
 * Serializable request body holding one required EventInterestState, which has no default value.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable
data class EventInterestRequest(
    val state: EventInterestState,
) {
    companion object
}
