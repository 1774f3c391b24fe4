/*
 * Models one event guest as read from serialized data, including a nested interaction-history
 * object.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

/**
 * Only userId is required when decoding; any absent field takes its null default.
 */
@Serializable
data class EventGuestResponse(
    val userId: String,
    val state: String? = null,
    val primaryPhotoUrl: String? = null,
    val displayName: String? = null,
    val age: Int? = null,
    val selfieVerified: Boolean? = null,
    val interactionHistory: EventGuestInteractionHistoryResponse? = null,
) {
    companion object
}
