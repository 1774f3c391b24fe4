/*
 * Holds one expert conversation's team and latest message; both are nullable and default to null
 * when omitted.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpertConversation @JvmOverloads constructor (

    @SerialName("team")
    val team: TeamResponse? = null,

    @SerialName("latestMessage")
    val latestMessage: MessageGetResponse? = null

)
