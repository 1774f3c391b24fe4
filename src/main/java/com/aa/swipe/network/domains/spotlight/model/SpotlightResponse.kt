/*
 * Serializable spotlight result: a totalItems count plus items, which decode as an empty list when
 * missing.
 */
package com.aa.swipe.network.domains.spotlight.model

import kotlinx.serialization.Serializable

@Serializable
data class SpotlightResponse(
    val totalItems: Int,
    val items: List<SpotlightResponseItem> = emptyList(),
)
