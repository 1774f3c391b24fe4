package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/** A page of a post's comments. */
@Serializable
data class GetPostCommentsResponse @JvmOverloads constructor(
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val items: List<Comment>? = null,
    val isLastPage: Boolean,
)
