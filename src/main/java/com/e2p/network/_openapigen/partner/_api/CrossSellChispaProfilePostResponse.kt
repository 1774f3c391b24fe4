/*
 * Models a third profile post response with an optional userId and downloadLink.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let an empty object decode, and Java callers get overloaded constructors.
 */
@Serializable
data class CrossSellChispaProfilePostResponse @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: kotlin.String? = null,

    @SerialName(value = "downloadLink")
    val downloadLink: kotlin.String? = null

)
