/*
 * Two-value serializable state; kotlinx serialization writes each constant by its declared name.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable
enum class EventInterestState {
    INTERESTED,
    NOT_INTERESTED,
}
