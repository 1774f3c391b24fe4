package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/**
 * No generated file held this model; it takes the paged-collection form of the other generated
 * responses (page fields plus the items), matching the paging parameters its API sends.
 */
@Serializable
data class SelleRexPagedCollectionResponseOfSelleRexGetResponseItem @JvmOverloads constructor(
    val pageIndex: Int,
    val pageOffset: Int,
    val pageSize: Int,
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<SelleRexGetResponseItem>? = null,
)
