/*
 * Serializable holder for a nullable user id and a nullable download link, keyed "userId" and
 * "downloadLink".
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both defaults are null, so a JSON body lacking either key still decodes.
 */
@Serializable
data class CrossSellPofProfilePostResponse @JvmOverloads constructor (

    @SerialName("userId")
    val userId: String? = null,

    @SerialName("downloadLink")
    val downloadLink: String? = null

)
