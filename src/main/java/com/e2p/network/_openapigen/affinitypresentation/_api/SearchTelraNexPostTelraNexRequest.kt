/*
 * Holds a search request's coordinates plus optional paging, search type and filter selections,
 * serializable with kotlinx.serialization.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.StackSearchType
import kotlinx.serialization.Serializable

@Serializable
data class SearchTelraNexPostTelraNexRequest @JvmOverloads constructor(
    val latitude: Double,
    val longitude: Double,
    val maxResults: Int? = null,
    val cursor: String? = null,
    val stackSearchType: StackSearchType? = null,
    val stackSearchFilters: List<SelectedStackSearchFilterOption>? = null,
)
