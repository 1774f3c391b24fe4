package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendLikePlusReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendSuperLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendUserLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchTextType
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainFreeReason
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainIntent
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainMutualIntent
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType
import com.e2p.network._openapigen.generics.InstantSerializer

import kotlin.time.Instant

import kotlinx.serialization.Serializable

/**
 * One item of a matches list, decoded by kotlinx.serialization. Every parameter with a default may
 * be missing from the payload and then decodes to null, so a null here means either an explicit
 * null or an absent key. Parameters without a default are required, and decoding the whole item
 * fails if any of them is missing. The required ones are the flags isUnread through isFromTopSpot,
 * receivedMessageCount, isUserLikeSent, canSendUserLike, isSuperLikeSent, isLikePlusSent,
 * hasSentOrReceivedMessage, isNoteSent, isNoteReceived and latestReceivedUserLikeReactionTypeId.
 * canSendUserLike is required, while canSendSuperLike and canSendLikePlus are nullable, so only
 * the latter two need a null check. The four date fields go through InstantSerializer. Adding a
 * parameter without a default makes older payloads fail to decode. This is not a data class, so
 * equals compares identity and there is no copy.
 */
@Serializable
public class MatchesGetResponseItem(

    public val userId: String? = null,

    public val userIdHash: String? = null,

    public val handle: String? = null,

    public val age: Int? = null,

    public val primaryPhotoUri: String? = null,

    /**
     * thumbnail photo URI
     */
    public val primaryPhotoThumbnailUri: String? = null,

    public val primaryPhotoUriType: MatchApiCommonDomainPhotoUriType? = null,

    public val isUnread: Boolean,

    public val isMatchHidden: Boolean,

    public val isProfileHidden: Boolean,

    /**
     * Whether or not it's the user's turn to message this match's interaction
     */
    public val isYourTurn: Boolean,

    public val isSuperLikeReceived: Boolean,

    public val isLikePlusReceived: Boolean,

    public val isFromTopSpot: Boolean,

    public val topSpotType: G4InteractionProxyMatchesTopSpotTypes? = null,

    public val onlineStatus: MatchApiCommonDomainOnlineStatusType? = null,

    @Serializable(with = InstantSerializer::class)
    public val lastInteractionDt: Instant? = null,

    public val matchText: String? = null,

    public val matchSecondaryText: String? = null,

    public val matchTextType: G4InteractionProxyMatchesMatchTextType? = null,

    public val receivedMessageCount: Int,

    public val location: G4InteractionProxyMatchesMatchLocation? = null,

    /**
     * Whether or not the user can currently send a message
     */
    public val canSendMessage: Boolean? = null,

    public val isMatchActive: Boolean? = null,

    /**
     * Number of days left in the active match
     */
    public val numDaysLeftInActiveMatch: Int? = null,

    /**
     * Whether or not a user like has been sent from this user
     */
    public val isUserLikeSent: Boolean,

    public val canSendUserLike: Boolean,

    public val cannotSendUserLikeReason: G4InteractionProxyCommonCannotSendUserLikeReason? = null,

    public val isSuperLikeSent: Boolean,

    public val canSendSuperLike: Boolean? = null,

    public val cannotSendSuperLikeReason: G4InteractionProxyCommonCannotSendSuperLikeReason? = null,

    public val isLikePlusSent: Boolean,

    public val canSendLikePlus: Boolean? = null,

    public val cannotSendLikePlusReason: G4InteractionProxyCommonCannotSendLikePlusReason? = null,

    public val interactionIntent: G4PlatformDomainIntent? = null,

    public val mutualIntent: G4PlatformDomainMutualIntent? = null,

    public val freeReason: G4PlatformDomainFreeReason? = null,

    /**
     * Date of last message received
     */
    @Serializable(with = InstantSerializer::class)
    public val lastMessageReceivedDate: Instant? = null,

    /**
     * Type of last message received
     */
    public val lastMessageReceivedType: G4InteractionProxyCommonInteractionMessageType? = null,

    /**
     * Text of last message received
     */
    public val messageText: String? = null,

    /**
     * Date of last message sent
     */
    @Serializable(with = InstantSerializer::class)
    public val lastMessageSentDate: Instant? = null,

    /**
     * Type of last message sent
     */
    public val lastMessageSentType: G4InteractionProxyCommonInteractionMessageType? = null,

    public val hasSentOrReceivedMessage: Boolean,

    /**
     * Date the last like was received
     */
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeReceivedDate: Instant? = null,

    /**
     * Date the last like was sent
     */
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeSentDate: Instant? = null,

    public val isSelfieVerified: Boolean? = null,

    public val isNoteSent: Boolean,

    public val isNoteReceived: Boolean,

    public val trackingId: String? = null,

    public val userRank: Int? = null,

    public val interactionContext: G4InteractionProxyMatchesMatchesInteractionContext? = null,

    public val latestReceivedUserLikeContext: G4PlatformDomainCoreContext? = null,

    public val latestReceivedUserLikeReactionTypeId: Int,
)
