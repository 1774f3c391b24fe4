package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/** A page of the member's activity updates (likes and comments on their posts and comments). */
@Serializable
data class PagedUpdates @JvmOverloads constructor(
    val pageIndex: Int? = null,
    val items: List<UpdateActivity>? = null,
    val isLastPage: Boolean,
)
