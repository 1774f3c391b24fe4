/*
 * Serializable request body that pairs a required user id with an optional tracking id, rating and
 * action category.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SearchStateActionCategory
import com.e2p.network._openapigen.discover._enum.SearchStateRating
import kotlinx.serialization.Serializable

@Serializable
data class SearchStateTrackDeleteRequest @JvmOverloads constructor(
    val userId: String,
    val trackingId: String? = null,
    val searchStateRating: SearchStateRating? = null,
    val category: SearchStateActionCategory? = null
)
