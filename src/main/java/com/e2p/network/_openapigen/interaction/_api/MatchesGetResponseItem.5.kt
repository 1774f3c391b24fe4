package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.interaction._enum.Gender
import com.e2p.network._openapigen.interaction._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.interaction._enum.MatchTextType
import com.e2p.network._openapigen.interaction._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.OnlineStatusType
import com.e2p.network._openapigen.interaction._enum.PhotoUriType
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
* Represents a match response item.
*/
@Serializable
data class MatchesGetResponseItem @JvmOverloads constructor(
    val id: String?,
    val userId: String?,
    val name: String?,
    val age: Int?,
    val gender: Gender?,
    val photoUri: String?,
    val photoThumbnailUri: String?,
    val photoUriType: PhotoUriType?,
    val isNew: Boolean,
    val isRead: Boolean,
    val isFavorite: Boolean,
    val isHidden: Boolean,
    val isVerified: Boolean,
    val isPremium: Boolean,
    val isOnline: Boolean,
    val topSpotType: TopSpotTypes?,
    val onlineStatusType: OnlineStatusType?,
    val createdAt: Instant?,
    val updatedAt: Instant?,
    val lastMessageText: String?,
    val lastMessageId: String?,
    val matchTextType: MatchTextType?,
    val matchText: String?,
    val unreadCount: Int,
    val location: MatchLocation? = null,
    val isMutual: Boolean? = null,
    val isSuperLike: Boolean? = null,
    val distance: Int? = null,
    val isUserLiked: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    val canSendSuperLike: Boolean,
    val isSuperLikeSent: Boolean? = null,
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    val canSendLikePlus: Boolean,
    val isLikePlusSent: Boolean? = null,
    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    val intent: Intent? = null,
    val mutualIntent: MutualIntent? = null,
    val freeReason: FreeReason? = null,
    val expiresAt: Instant? = null,
    val interactionMessageType: InteractionMessageType? = null,
    val interactionMessage: String? = null,
    val interactionMessageId: String? = null,
    val isInteractionMessageRead: Boolean,
    val bio: String? = null,
    val jobTitle: String? = null,
    val company: String? = null,
    val school: String? = null,
    val isIncognito: Boolean,
    val isBoosted: Boolean,
    val city: String? = null,
    val country: String? = null,
    val zodiacSign: String? = null,
    val height: String? = null,
    val hometown: String? = null,
    val photoCount: Int,
    val promptQuestion: String? = null,
    val promptAnswer: String? = null
)
