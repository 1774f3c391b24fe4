package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.InteractionOrigin
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * No generated file held this model; its fields are the ones
 * MatchesInteractionsService.sendInteraction fills from InteractionsRequestDto. A null origin is
 * sent as null.
 */
@Serializable
data class AffinityInteractionsPostRequest @JvmOverloads constructor(
    val recipientUserId: String,
    val origin: InteractionOrigin? = null,
    val trackingId: String? = null,
    val messageContent: String? = null,
    val contextTrackingId: String? = null,
    @Serializable(with = InstantSerializer::class)
    val senderClientEventTime: Instant? = null,
    val isSendingSuperLike: Boolean,
)
