/*
 * Serializable host-affiliate page; only totalItems is required, maxResults and items default to
 * null.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
data class HostAffiliatesCollectionResponseOfHostAffiliatesApiResult @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<HostAffiliatesApiResult>? = null
)
