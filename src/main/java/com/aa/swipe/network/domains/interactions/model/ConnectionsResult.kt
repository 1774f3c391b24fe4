/*
 * Holds one page of connection results with optional paging and count fields, each null when the
 * JSON omits it.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "category" and "items" fill categoryId and connections; a missing list decodes as
 * empty.
 */
@Serializable
data class ConnectionsResult(
    @SerialName("category")
    val categoryId: Int? = null,
    val hasMoreResults: Boolean? = null,
    val nextCursor: String? = null,
    val nextPageIndex: Int? = null,
    val nextPageOffset: Int? = null,
    val paginationType: PaginationType? = null,
    val pageIndex: Int? = null,
    val pageOffset: Int? = null,
    val pageSize: Int? = null,
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    val totalVisibleCount: Int? = null,
    val totalHiddenCount: Int? = null,
    @SerialName("items")
    val connections: List<Connection> = emptyList(),
    val visibleMatches: List<Connection> = emptyList(),
)
