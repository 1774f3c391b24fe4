/*
 * Serializable search filter whose fields map to the JSON keys "filter" and "values", where
 * "values" may be null.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchFilterDTO(
    @SerialName("filter")
    val filterId: Int,
    @SerialName("values")
    val optionIds: List<String>?
)
