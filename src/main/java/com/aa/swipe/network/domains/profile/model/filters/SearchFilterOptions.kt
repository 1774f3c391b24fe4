/*
 * Models one filter's selectable options as decoded by kotlinx.serialization.
 */
package com.aa.swipe.network.domains.profile.model.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON with absent keys still decodes; the JSON key "limit" fills
 * limitForOptionSelection.
 */
@Serializable
data class SearchFilterOptions(
    val id: Int? = null,
    @SerialName("limit")
    val limitForOptionSelection: Int? = null,
    val type: Int? = null,
    val typeName: String? = null,
    val options: List<SearchFilterOption>? = null
)
