/*
 * Holds a kotlinx-serializable stack search result page: the applied filters, a paging cursor, a
 * result limit, the total item count and the items.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.StackSearchFilter
import kotlinx.serialization.Serializable

/**
 * totalItems has no default, so decoding fails when it is missing; every other field falls back to
 * null.
 */
@Serializable
data class StackSearchPostResponse @JvmOverloads constructor(
    val appliedFilters: List<StackSearchFilter?>? = null,
    val nextCursor: String? = null,
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<StackSearchPostResponseItem>? = null,
)
