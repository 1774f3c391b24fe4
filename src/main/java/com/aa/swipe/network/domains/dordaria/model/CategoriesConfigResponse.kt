/*
 * Serializable categories config model. Missing fields default to 0 and an empty list, and the
 * JSON key "categories" fills the list property.
 */
package com.aa.swipe.network.domains.dordaria.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoriesConfigResponse(
    val maxAllowed: Int = 0,
    @SerialName("categories")
    val dordaRiaCategoriesResponse: List<DordaRiaCategories> = emptyList(),
)
