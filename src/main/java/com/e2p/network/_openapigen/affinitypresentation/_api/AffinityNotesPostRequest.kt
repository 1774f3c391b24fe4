package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MessageOriginType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * No generated file held this model; its fields are the ones MatchesInteractionsService.sendNote
 * fills from SendNoteDto. A null field is sent as null.
 */
@Serializable
data class AffinityNotesPostRequest @JvmOverloads constructor(
    val recipientUserId: String,
    val originType: MessageOriginType? = null,
    val trackingId: String? = null,
    val content: String,
    val contextTrackingId: String? = null,
    @Serializable(with = InstantSerializer::class)
    val senderClientEventTime: Instant? = null,
)
