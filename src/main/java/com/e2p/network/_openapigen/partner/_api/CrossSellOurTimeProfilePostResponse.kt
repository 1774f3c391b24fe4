/*
 * Serializable holder for two optional strings, a user id and a download link, read from JSON.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to null defaults, and Java callers get shorter constructor overloads.
 */
@Serializable
data class CrossSellOurTimeProfilePostResponse @JvmOverloads constructor (

    @SerialName("userId")
    val userId: String? = null,

    @SerialName("downloadLink")
    val downloadLink: String? = null

)
