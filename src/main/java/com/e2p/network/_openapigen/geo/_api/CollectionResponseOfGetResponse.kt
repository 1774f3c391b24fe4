/*
 * Holds one page of country items: totalItems is required, while maxResults and items default to
 * null when omitted.
 */
package com.e2p.network._openapigen.geo._api

import kotlinx.serialization.Serializable

@Serializable
public data class CollectionResponseOfGetResponse @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<CountriesGetResponse>? = null,
)
