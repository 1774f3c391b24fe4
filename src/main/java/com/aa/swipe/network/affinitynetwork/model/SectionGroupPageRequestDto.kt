/*
 * Serializable paging request with a required page size and an optional cursor that defaults to
 * null.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SectionGroupPageRequestDto(
    val pageSize: Int,
    val nextCursor: String? = null
)
