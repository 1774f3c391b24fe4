/*
 * A serializable reply to a video call eligibility check: whether the recipient can take a call,
 * and the call's time limit.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class VideoCallsEligibilityGetResponse @JvmOverloads constructor (

    @SerialName(value = "canRecipientReceiveVideoCall")
    val canRecipientReceiveVideoCall: kotlin.Boolean,

    @SerialName(value = "maxCallDurationInMinutes")
    val maxCallDurationInMinutes: kotlin.Int,

    @SerialName(value = "isTimedVideoCall")
    val isTimedVideoCall: kotlin.Boolean

)
