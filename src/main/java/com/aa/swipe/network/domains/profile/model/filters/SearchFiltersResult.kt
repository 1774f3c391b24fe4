/*
 * Models a result holding a list of filters, decoded by kotlinx.serialization.
 */
package com.aa.swipe.network.domains.profile.model.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "limit" fills filterSelectionLimit; absent keys decode to null.
 */
@Serializable
data class SearchFiltersResult(
    @SerialName("limit")
    val filterSelectionLimit: Int? = null,
    val filters: List<SearchFilter>? = null
)
