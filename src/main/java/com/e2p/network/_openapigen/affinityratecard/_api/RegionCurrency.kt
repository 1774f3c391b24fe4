/*
 * Carries a catalog type, a catalog source and a map of string keys to string lists, all optional.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * The map and each of its list values may be null, so readers must check both levels.
 */
@Serializable
data class RegionCurrency @JvmOverloads constructor(
    val catalogType: String? = null,
    val catalogSource: String? = null,
    val countryCurrencies: Map<String, List<String>?>? = null
)
