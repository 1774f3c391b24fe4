package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MatchesFilterCategory
import com.e2p.network._openapigen.affinitypresentation._enum.PaginationType
import kotlinx.serialization.Serializable

/**
 * No generated file held this model. GetResponse holds three of these pages (matches, pending
 * matches, pending notes); the fields are the page fields of its sibling AffinityMatchesGetResponse,
 * the ones the app's ConnectionsResult reads, with this package's MatchesGetResponseItem as items.
 */
@Serializable
data class MatchesGetResponse @JvmOverloads constructor(
    val category: MatchesFilterCategory? = null,
    val hasMoreResults: Boolean,
    val items: List<MatchesGetResponseItem>? = null,
    val maxResults: Int? = null,
    val nextCursor: String? = null,
    val nextPageIndex: Int? = null,
    val nextPageOffset: Int? = null,
    val pageIndex: Int,
    val pageOffset: Int,
    val pageSize: Int,
    val paginationType: PaginationType? = null,
    val totalItems: Int,
    val totalVisibleCount: Int? = null,
    val totalHiddenCount: Int? = null,
)
