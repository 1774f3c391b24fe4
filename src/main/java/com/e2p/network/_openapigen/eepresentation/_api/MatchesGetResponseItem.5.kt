package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendLikePlusReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendSuperLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendUserLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchTextType
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainIntent
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainMutualIntent
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType
import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One item of the matches list response.
 */
@Serializable
data class MatchesGetResponseItem @JvmOverloads constructor(
    val checkIn: String? = null,
    val checkOut: String? = null,
    val chatID: String? = null,
    val foundLocation: Int? = null,
    val matchId: String? = null,
    val user: String? = null,
    val photoUriType: MatchApiCommonDomainPhotoUriType? = null,
    val isNew: Boolean,
    val isRead: Boolean,
    val isFavorite: Boolean,
    val isHidden: Boolean,
    val isBlocked: Boolean,
    val isVerified: Boolean,
    val isPremium: Boolean,
    val topSpotType: G4InteractionProxyMatchesTopSpotTypes? = null,
    val onlineStatus: MatchApiCommonDomainOnlineStatusType? = null,
    val lastOnlineAt: Instant? = null,
    val title: String? = null,
    val matchText: String? = null,
    val matchTextType: G4InteractionProxyMatchesMatchTextType? = null,
    val distance: Int,
    val location: G4InteractionProxyMatchesMatchLocation? = null,
    val showDistance: Boolean? = null,
    val showLocation: Boolean? = null,
    val sharedInterestCount: Int? = null,
    val canChat: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: G4InteractionProxyCommonCannotSendUserLikeReason? = null,
    val canSendSuperLike: Boolean,
    val superLikeSent: Boolean? = null,
    val cannotSendSuperLikeReason: G4InteractionProxyCommonCannotSendSuperLikeReason? = null,
    val canSendLikePlus: Boolean,
    val likePlusSent: Boolean? = null,
    val cannotSendLikePlusReason: G4InteractionProxyCommonCannotSendLikePlusReason? = null,
    val intent: G4PlatformDomainIntent? = null,
    val mutualIntent: G4PlatformDomainMutualIntent? = null,
    val badges: JsonElement? = null,
    val prompts: JsonElement? = null,
    val interests: JsonElement? = null,
    val photos: JsonElement? = null,
    val videos: JsonElement? = null,
    val tags: JsonElement? = null,
    val isBoosted: Boolean,
    val boostInfo: JsonElement? = null,
    val verification: JsonElement? = null,
    val lifestyle: JsonElement? = null,
    val hasSuperLike: Boolean,
    val hasLikePlus: Boolean,
    val questions: JsonElement? = null,
    val answers: JsonElement? = null,
    val highlights: JsonElement? = null,
    val spotlight: JsonElement? = null,
    val unreadCount: Int
)
