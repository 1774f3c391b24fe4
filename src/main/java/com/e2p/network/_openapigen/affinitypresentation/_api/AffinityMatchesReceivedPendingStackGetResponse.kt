/*
 * One page of full profiles in the received-pending stack, with the fields that tell where the
 * next page starts. Only hasMoreResults has no default, so a reply without it fails to decode.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.PaginationType
import kotlinx.serialization.Serializable

@Serializable
data class AffinityMatchesReceivedPendingStackGetResponse @JvmOverloads constructor(
    val items: List<AffinityFullProfileDisplayDetails>? = null,
    val hasMoreResults: Boolean,
    val maxResults: Int? = null,
    val nextCursor: String? = null,
    val nextPageIndex: Int? = null,
    val nextPageOffset: Int? = null,
    val pageIndex: Int? = null,
    val pageOffset: Int? = null,
    val pageSize: Int? = null,
    val paginationType: PaginationType? = null,
)
