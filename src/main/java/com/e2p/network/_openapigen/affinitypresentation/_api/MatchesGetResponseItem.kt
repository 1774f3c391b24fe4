package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant

import kotlinx.serialization.Serializable

@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
    /**
     * Matched partner's user id.
     */
    public val userId: String? = null,
    /**
     * Matched partner's hashed user id.
     */
    public val userIdHash: String? = null,
    /**
     * Matched partner's handle
     */
    public val handle: String? = null,
    /**
     * Matched partner's age
     * @format int32
     */
    public val age: Int? = null,
    public val gender: Gender? = null,
    /**
     * Matched partner's primary photo URI.
     */
    public val primaryPhotoUri: String? = null,
    /**
     * Matched partner's primary photo thumbnail URI.
     */
    public val primaryPhotoThumbnailUri: String? = null,
    public val primaryPhotoUriType: PhotoUriType? = null,
    public val isUnread: Boolean,
    public val isMatchHidden: Boolean,
    public val isProfileHidden: Boolean,
    public val isYourTurn: Boolean,
    public val isSuperLikeReceived: Boolean,
    public val isLikePlusReceived: Boolean,
    public val isFromTopSpot: Boolean,
    public val topSpotType: TopSpotTypes? = null,
    public val onlineStatus: OnlineStatusType? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastOnlineDt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastInteractionDt: Instant? = null,
    public val matchText: String? = null,
    public val matchSecondaryText: String? = null,
    public val matchTextType: MatchTextType? = null,
    public val messageText: String? = null,
    /**
     * Count of total messages received of this conversation
     * @format int32
     */
    public val receivedMessageCount: Int,
    /**
     * Partner location
     */
    public val location: MatchLocation? = null,
    /**
     * true : Can send message
     */
    public val canSendMessage: Boolean? = null,
    public val isMatchActive: Boolean? = null,
    /**
     * @format int32
     */
    public val numDaysLeftInActiveMatch: Int? = null,
    /**
     * true : User like is sent in this match
     */
    public val isUserLikeSent: Boolean,
    /**
     * true : Can send user like
     */
    public val canSendUserLike: Boolean,
    /**
     * Set with the reason the creator cannot send a user like.
     */
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    /**
     * true : Superlike is sent in this match
     */
    public val isSuperLikeSent: Boolean,
    /**
     * true : Can send Superlike
     */
    public val canSendSuperLike: Boolean? = null,
    /**
     * Set with the reason the creator cannot send a SuperLike.
     */
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    /**
     * true : Plus Like is sent in this match
     */
    public val isLikePlusSent: Boolean,
    /**
     * true : Can send Plus Like
     */
    public val canSendLikePlus: Boolean? = null,
    /**
     * Set with the reason the creator cannot send a Plus Like.
     */
    public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    public val interactionIntent: Intent? = null,
    public val mutualIntent: MutualIntent? = null,
    /**
     * Reason why the match is free
     */
    public val freeReason: FreeReason? = null,
    /**
     * Date of last received message.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastMessageReceivedDate: Instant? = null,
    /**
     * Last received message type.
     */
    public val lastMessageReceivedType: InteractionMessageType? = null,
    /**
     * Date of last sent message.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastMessageSentDate: Instant? = null,
    /**
     * Last sent message type.
     */
    public val lastMessageSentType: InteractionMessageType? = null,
    /**
     * Set if a message was sent or received in either direction.
     */
    public val hasSentOrReceivedMessage: Boolean,
    /**
     * Latest time a user like was received.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeReceivedDate: Instant? = null,
    /**
     * Latest time a user like was sent.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeSentDate: Instant? = null,
    /**
     * Flag indicating if partner has taken selfie verification
     */
    public val isSelfieVerified: Boolean? = null,
    /**
     * Flag indicating if partner has phone number verified
     */
    public val isPhoneVerified: Boolean? = null,
    /**
     * Flag indicating creator has sent note
     */
    public val isNoteSent: Boolean,
    /**
     * Flag indicating partner has sent note
     */
    public val isNoteReceived: Boolean,
    /**
     * TrackingId of the partner.
     */
    public val trackingId: String? = null,
    public val userRank: Int? = null,
    public val reveal: Reveal? = null,
    /**
     * Gets or sets the match interaction context.
     */
    public val interactionContext: MatchesInteractionContext? = null,
    /**
     * Gets or sets the context of the latest received user like.
     */
    public val latestReceivedUserLikeContext: CoreContext? = null,
    /**
     * @format int32
     */
    public val latestReceivedUserLikeReactionTypeId: Int,
    public val hasRecipientRead: Boolean? = null,
    /**
     * Gets the match green flag information.
     */
    public val greenFlag: MatchesGreenFlag? = null,
)
