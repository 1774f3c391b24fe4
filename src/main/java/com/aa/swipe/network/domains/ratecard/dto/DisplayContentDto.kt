/*
 * Carries two optional image URLs; absent keys decode to null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class DisplayContentDto(
    val imageUrl: String? = null,
    val imageUrlSmall: String? = null
)
