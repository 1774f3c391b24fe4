/*
 * Models one like-plus relationship as a kotlinx.serialization data class, pairing the sent side
 * (sent flag, latest sent date, whether another can be sent and why not, paywall flag) with the
 * received side (received flag, latest date, top-spot origin and type, paywall flag). Both dates
 * are converted through InstantSerializer.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * The Boolean fields without defaults must be present in decoded input, while the nullable fields
 * default to null and may be missing.
 */
@Serializable
public data class LikePlusDetails @JvmOverloads constructor(
    val isLikePlusSent: Boolean,

    @Serializable(with = InstantSerializer::class)
    val latestSentDate: Instant? = null,

    val canSendLikePlus: Boolean? = null,

    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,

    val isSentPaywalled: Boolean,

    val isLikePlusReceived: Boolean,

    @Serializable(with = InstantSerializer::class)
    val latestReceivedDate: Instant? = null,

    val receivedFromTopSpot: Boolean,

    val latestReceivedTopSpotType: TopSpotTypes? = null,

    val isReceivedPaywalled: Boolean,
)
