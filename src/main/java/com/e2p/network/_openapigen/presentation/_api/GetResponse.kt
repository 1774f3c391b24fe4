/*
 * Describes a list of interstitial types with counts: the list and maxResults may be null or
 * omitted, and the list may hold nulls, but totalItems is required.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.InterstitialType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetResponse @JvmOverloads constructor (

    @SerialName("items")
    val items: List<InterstitialType?>? = null,

    @SerialName("totalItems")
    val totalItems: Int,

    @SerialName("maxResults")
    val maxResults: Int? = null

)
