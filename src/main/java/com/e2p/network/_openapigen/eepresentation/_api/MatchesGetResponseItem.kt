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

@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
    public val userId: String? = null,
    public val userIdHash: String? = null,
    public val handle: String? = null,
    public val age: Int? = null,
    public val primaryPhotoUri: String? = null,
    public val primaryPhotoThumbnailUri: String? = null,
    public val primaryPhotoUriType: MatchApiCommonDomainPhotoUriType? = null,
    public val isUnread: Boolean,
    public val isMatchHidden: Boolean,
    public val isProfileHidden: Boolean,
    public val isYourTurn: Boolean,
    public val isSuperLikeReceived: Boolean,
    public val isLikePlusReceived: Boolean,
    public val isFromTopSpot: Boolean,
    public val topSpotType: G4InteractionProxyMatchesTopSpotTypes? = null,
    public val onlineStatus: MatchApiCommonDomainOnlineStatusType? = null,
    @Serializable(InstantSerializer::class)
    public val lastInteractionDt: Instant? = null,
    public val matchText: String? = null,
    public val matchSecondaryText: String? = null,
    public val matchTextType: G4InteractionProxyMatchesMatchTextType? = null,
    public val receivedMessageCount: Int,
    public val location: G4InteractionProxyMatchesMatchLocation? = null,
    public val canSendMessage: Boolean? = null,
    public val isMatchActive: Boolean? = null,
    public val numDaysLeftInActiveMatch: Int? = null,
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
    @Serializable(InstantSerializer::class)
    public val lastMessageReceivedDate: Instant? = null,
    public val lastMessageReceivedType: G4InteractionProxyCommonInteractionMessageType? = null,
    public val messageText: String? = null,
    @Serializable(InstantSerializer::class)
    public val lastMessageSentDate: Instant? = null,
    public val lastMessageSentType: G4InteractionProxyCommonInteractionMessageType? = null,
    public val hasSentOrReceivedMessage: Boolean,
    @Serializable(InstantSerializer::class)
    public val lastUserLikeReceivedDate: Instant? = null,
    @Serializable(InstantSerializer::class)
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
