/*
 * A list as decoded by kotlinx.serialization, holding its container type and its rows, each an
 * InterstitialListItemResponse.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing items key yields null, not an empty list.
 */
@Serializable

data class InterstitialListResponse @JvmOverloads constructor (

    @SerialName(value = "listType")
    val listType: com.e2p.network._openapigen.affinityratecard._enum.ListContainerType? = null,

    @SerialName(value = "items")
    val items: kotlin.collections.List<InterstitialListItemResponse>? = null

)
