/*
 * Holds one page of state items in the same shape: totalItems is required, while maxResults and
 * items default to null.
 */
package com.e2p.network._openapigen.geo._api

import kotlinx.serialization.Serializable

@Serializable
public data class CollectionResponseOfStatesGetResponseItem @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<StatesStatesGetResponseItem>? = null,
)
