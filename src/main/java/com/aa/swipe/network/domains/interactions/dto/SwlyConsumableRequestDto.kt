/*
 * Serializable request body whose single field is an integer count.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

@Serializable
data class SwlyConsumableRequestDto(
    val count: Int
)
