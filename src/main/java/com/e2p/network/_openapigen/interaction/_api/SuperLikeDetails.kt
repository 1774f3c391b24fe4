/*
 * Describes super-like state in two directions, sent and received, as a kotlinx.serialization data
 * class. Each side pairs a flag and an optional latest timestamp, read and written through
 * InstantSerializer, with paywall and top-spot details.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * The five non-null Booleans have no defaults, so decoding fails when any is missing. The nullable
 * fields fall back to null when absent.
 */
@Serializable
data class SuperLikeDetails @JvmOverloads constructor(
    val isSuperLikeSent: Boolean,
    @Serializable(InstantSerializer::class)
    val latestSentDate: Instant? = null,
    val canSendSuperLike: Boolean? = null,
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    val isSentPaywalled: Boolean,

    val isSuperLikeReceived: Boolean,
    @Serializable(InstantSerializer::class)
    val latestReceivedDate: Instant? = null,
    val receivedFromTopSpot: Boolean,
    val latestReceivedTopSpotType: TopSpotTypes? = null,
    val isReceivedPaywalled: Boolean,
)
