/*
 * Serializable request body with an optional query string and optional SmartSearchRequestFilters,
 * both null by default.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchPostRequest @JvmOverloads constructor(
    val query: String? = null,
    val filters: SmartSearchRequestFilters? = null
)
