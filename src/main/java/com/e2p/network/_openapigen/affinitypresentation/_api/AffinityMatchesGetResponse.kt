/*
 * Models one page of a matches listing as a kotlinx-serializable data class, holding the items
 * alongside cursor, page-index and offset paging fields plus total, visible and hidden counts.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MatchesFilterCategory
import com.e2p.network._openapigen.affinitypresentation._enum.PaginationType
import kotlinx.serialization.Serializable

/**
 * Fields with a null default may be absent from the serialized input, while fields without
 * defaults, such as pageIndex and totalItems, must be present or decoding fails.
 */
@Serializable
data class AffinityMatchesGetResponse @JvmOverloads constructor(
    val category: MatchesFilterCategory? = null,
    val hasPendingInConsumableSeeWhoLikedYouCategory: Boolean,
    val hasMoreResults: Boolean,
    val items: List<AffinityMatchesGetResponseItem>? = null,
    val maxResults: Int? = null,
    val nextCursor: String? = null,
    val nextPageIndex: Int? = null,
    val nextPageOffset: Int? = null,
    val pageIndex: Int,
    val pageOffset: Int,
    val pageSize: Int,
    val paginationType: PaginationType? = null,
    val totalItems: Int,
    val totalVisibleCount: Int,
    val totalHiddenCount: Int,
)
