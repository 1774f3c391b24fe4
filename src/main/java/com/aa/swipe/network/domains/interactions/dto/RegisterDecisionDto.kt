/*
 * Serializable payload recording a decision on a recipient user, with tracking ids; two optional
 * fields default to null.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisterDecisionDto(
    val recipientUserId: String,
    val featureOrigin: Int,
    val trackingId: String,
    val contextTrackingId: String? = null,
    val reactionTypeId: Int? = null,
)
