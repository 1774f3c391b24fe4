/*
 * Holds the same two optional string fields for a separate profile post response.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized names match the property names, and either value may be absent and stay null.
 */
@Serializable
data class CrossSellBpmProfilePostResponse @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: kotlin.String? = null,

    @SerialName(value = "downloadLink")
    val downloadLink: kotlin.String? = null

)
