/*
 * Carries the sent-side and received-side like flags, latest dates, paywall flags and top-spot
 * details as one kotlinx-serializable value, with both dates encoded through InstantSerializer.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UserLikeDetails @JvmOverloads constructor(
    val isUserLikeSent: Boolean,
    @Serializable(InstantSerializer::class) val latestSentDate: Instant? = null,
    val canSendUserLike: Boolean? = null,
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    val isSentPaywalled: Boolean,
    val isUserLikeReceived: Boolean,
    @Serializable(InstantSerializer::class) val latestReceivedDate: Instant? = null,
    val receivedFromTopSpot: Boolean,
    val latestReceivedTopSpotType: TopSpotTypes? = null,
    val isReceivedPaywalled: Boolean
)
