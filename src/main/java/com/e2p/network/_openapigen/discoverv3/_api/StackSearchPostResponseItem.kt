/*
 * Models one user entry in a stack search response, decoded with kotlinx.serialization.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.Gender

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StackSearchPostResponseItem @JvmOverloads constructor (

    @SerialName("userId")
    val userId: String,

    @SerialName("popularityScore")
    val popularityScore: Int,

    @SerialName("gender")
    val gender: Gender? = null,

    @SerialName("distance")
    val distance: Double? = null,

    @SerialName("trackingId")
    val trackingId: String? = null

)
