/*
 * Serializable request carrying coordinates, a result limit, an optional cursor, a numeric search
 * type and optional filters.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties use other JSON keys: maxResults, stackSearchType and stackSearchFilters.
 */
@Serializable
data class SearchUsersDTO(
    val latitude: Double,
    val longitude: Double,
    @SerialName("maxResults") val numberOfResults: Int,
    val cursor: String?,
    @SerialName("stackSearchType") val searchType: Int,
    @SerialName("stackSearchFilters") val searchFilters: List<SearchFilterDTO>?
)
