package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails if totalItems or items is absent; maxResults may be missing.
 */
@Serializable
public data class PIIPostResponse @JvmOverloads constructor(

    /* Max number of items to return */

    public val maxResults: Int? = null,

    public val totalItems: Int,

    /* list of user pii with encrypted values */

    public val items: List<PIIPostResponseItem>

)
