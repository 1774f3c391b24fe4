/*
 * Serializable response carrying an optional limit and an optional list of search filter options.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers a no-argument constructor, since both parameters default to
 * null.
 */
@Serializable
data class SearchFilterOptionsGetSearchFilterOptionsResponse @JvmOverloads constructor(

    @SerialName("limit")
    val limit: Int? = null,

    @SerialName("filters")
    val filters: List<SearchFilterOptionsSearchFilterOption>? = null

)
