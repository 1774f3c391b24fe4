/*
 * Serializable list payload, with both fields defaulting to null when missing.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

/**
 * listType is encoded and decoded through the custom template serializer.
 */
@Serializable
data class ListDto(
    @Serializable(InterstitialContentTemplateSerializer::class)
    val listType: InterstitialContentTemplate? = null,
    val items: List<ListItemDto>? = null,
)
