/*
 * Serializable request body holding an optional consumption count, null when not given.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class TopSpotStatusRequestDto(
    val consumptionCount: Int? = null
)
