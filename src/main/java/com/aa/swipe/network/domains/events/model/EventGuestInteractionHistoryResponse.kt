/*
 * Holds four boolean flags decoded from JSON with kotlinx.serialization; any key missing from the
 * payload decodes as false.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName pins its JSON key, so renaming a property keeps the wire format unchanged.
 */
@Serializable
data class EventGuestInteractionHistoryResponse(
    @SerialName("match")
    val match: Boolean = false,
    @SerialName("youLike")
    val youLike: Boolean = false,
    @SerialName("youLikePlus")
    val youLikePlus: Boolean = false,
    @SerialName("youSuperlike")
    val youSuperlike: Boolean = false
)
