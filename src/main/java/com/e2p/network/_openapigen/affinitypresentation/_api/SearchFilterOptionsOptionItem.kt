/*
 * One option of a search filter. Each of its four properties defaults to null, so any subset of
 * keys decodes.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SearchFilterOptionsOptionItem @JvmOverloads constructor(
    val id: String? = null,
    val ordinal: Int? = null,
    val displayName: String? = null,
    val displayIcons: List<String>? = null,
)
