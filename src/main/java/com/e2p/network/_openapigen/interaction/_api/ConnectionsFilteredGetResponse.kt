/*
 * Filtered connections page; totalItems is required, while absent maxResults or items decode as
 * null.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionsFilteredGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<ConnectionsFilteredGetResponseItem>? = null,
)
