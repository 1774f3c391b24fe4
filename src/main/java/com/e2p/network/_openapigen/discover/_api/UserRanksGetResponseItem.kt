/*
 * Serializable pair of a user id and its integer rank, read from JSON keys userId and rank.
 */
package com.e2p.network._openapigen.discover._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserRanksGetResponseItem(

    @SerialName(value = "userId")
    val userId: kotlin.String,

    @SerialName(value = "rank")
    val rank: kotlin.Int,

    )
