/*
 * Decodes a page of popular users for the matches screen; when a counter is absent it falls back
 * to 0, and so does each item's threshold flag to false.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/** A page of the popular users shown on the matches screen. */
@Serializable
public data class GetMatchesPopularUsersResponse @JvmOverloads constructor(
    val items: List<GetMatchesPopularUsersResponseItem>? = null,
    val totalItems: Int = 0,
    val maxResults: Int? = null,
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val pageOffset: Int = 0,
    val countSinceLastViewedDate: Int = 0,
)

/**
 * One popular user; primaryPhotoUri is null when absent.
 */
@Serializable
public data class GetMatchesPopularUsersResponseItem @JvmOverloads constructor(
    val primaryPhotoUri: String? = null,
    val isAbovePopularityThreshold: Boolean = false,
)
