package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * No generated file held this model; it takes the paged-collection form of the other generated
 * responses (page fields plus the items), matching the paging parameters PresentationMatchesApi sends.
 */
@Serializable
data class MatchesGetResponse @JvmOverloads constructor(
    val pageIndex: Int,
    val pageOffset: Int,
    val pageSize: Int,
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<MatchesGetResponseItem>? = null,
)
