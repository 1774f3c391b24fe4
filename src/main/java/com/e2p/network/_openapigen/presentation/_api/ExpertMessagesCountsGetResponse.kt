/*
 * Carries the total and new message counts; both are required, so decoding fails if either key is
 * missing.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpertMessagesCountsGetResponse @JvmOverloads constructor (

    @SerialName("totalCount")
    val totalCount: Int,

    @SerialName("newCount")
    val newCount: Int

)
