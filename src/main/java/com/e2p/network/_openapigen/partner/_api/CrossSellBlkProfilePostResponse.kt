/*
 * Carries the userId and downloadLink values decoded from a profile post response.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CrossSellBlkProfilePostResponse @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: kotlin.String? = null,

    @SerialName(value = "downloadLink")
    val downloadLink: kotlin.String? = null

)
