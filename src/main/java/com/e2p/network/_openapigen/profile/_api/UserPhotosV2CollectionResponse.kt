package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * Decoding needs totalItems; a missing items list becomes null, not empty.
 */
@Serializable
data class UserPhotosV2CollectionResponse @JvmOverloads constructor(

    /**
     * Maximum number of results
     */
    val maxResults: Int? = null,

    /**
     * Total number of items
     */
    val totalItems: Int,

    val items: List<UserPhotosV2GetResponse>? = null
)
