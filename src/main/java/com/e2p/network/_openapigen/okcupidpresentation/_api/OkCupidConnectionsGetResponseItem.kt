/*
 * Models one connection item as an immutable kotlinx.serialization record: a user's identity,
 * flags for likes, super-likes and dislikes, and times of likes, messages, interactions and
 * profile views. It also carries optional rank, location, online status and photo data. Every
 * Instant field is encoded and decoded through InstantSerializer.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.okcupidpresentation._enum.ConnectionTextType
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.okcupidpresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * The seven parameters without defaults, userId and the six Boolean flags, must be present in the
 * JSON or decoding fails. Any other field may be left out and then decodes as null.
 */
@Serializable
data class OkCupidConnectionsGetResponseItem @JvmOverloads constructor(
    val userId : String,
    val userIdHash : String? = null,
    val handle : String? = null,
    val age : Int? = null,
    val isHidden : Boolean,
    val isSuperLikeSent : Boolean,
    val isUserLikeSent : Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeSentDate : Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val lastInteractionDate : Instant? = null,
    val isDislikeSent : Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeReceivedDate : Instant? = null,
    val isSuperLikeReceived : Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastMessageReceivedDate : Instant? = null,
    val topSpotType : TopSpotTypes? = null,
    val isFromTopSpot : Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastMessageSentDate : Instant? = null,
    val connectionText : String? = null,
    val connectionTextType : ConnectionTextType? = null,
    val userRank : Int? = null,
    val location : MatchLocation? = null,
    val onlineStatus : OnlineStatusType? = null,
    val photoUriSummary : FullPhotoUriSummary? = null,
    @Serializable(with = InstantSerializer::class)
    val profileViewReceivedDate : Instant? = null,
)
