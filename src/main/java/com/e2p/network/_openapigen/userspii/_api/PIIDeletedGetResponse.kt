/*
 * Serializable page of items: totalItems and items are required, while maxResults is optional and
 * null by default.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class PIIDeletedGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<PIIDeletedGetResponseItem>
)
