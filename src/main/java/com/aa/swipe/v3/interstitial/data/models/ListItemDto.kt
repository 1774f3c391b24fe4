package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

/**
 * List item component
 */
@Serializable
data class ListItemDto(
    val primary: String? = null,
    val secondary: String? = null,
    val imageUrl: String? = null,
    @Serializable(with = IconTypeDtoSerializer::class)
    val icon: IconTypeDto? = null,
)
