/*
 * Holds one page of pending-like users plus paging fields. Every property has a default, so
 * kotlinx deserialization fills absent keys with empty, false, zero or null.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.model.User
import kotlinx.serialization.Serializable

/**
 * The visible and hidden counts default to null rather than zero, so a missing count stays
 * distinct from a real zero.
 */
@Serializable
public data class GetPendingLikesStackDto(
    val items: List<User> = emptyList(),
    val hasMoreResults: Boolean = false,
    val maxResults: Int = 0,
    val nextCursor: String? = null,
    val nextPageIndex: Int = 0,
    val nextPageOffset: Int = 0,
    val pageIndex: Int = 0,
    val pageOffset: Int = 0,
    val pageSize: Int = 0,
    val paginationType: Int = 0,
    val totalItems: Int = 0,
    val totalVisibleCount: Int? = null,
    val totalHiddenCount: Int? = null,
)
