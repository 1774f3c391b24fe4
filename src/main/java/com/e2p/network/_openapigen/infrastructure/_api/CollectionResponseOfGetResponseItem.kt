/*
 * Paged result wrapper for client configurations; only totalItems must be present when decoding.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class CollectionResponseOfGetResponseItem @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<ClientConfigurationsGetResponseItem>? = null
)
