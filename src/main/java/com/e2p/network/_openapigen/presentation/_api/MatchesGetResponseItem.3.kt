package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.presentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.presentation._enum.FreeReason
import com.e2p.network._openapigen.presentation._enum.Gender
import com.e2p.network._openapigen.presentation._enum.Intent
import com.e2p.network._openapigen.presentation._enum.InteractionMessageType
import com.e2p.network._openapigen.presentation._enum.MatchTextType
import com.e2p.network._openapigen.presentation._enum.MutualIntent
import com.e2p.network._openapigen.presentation._enum.OnlineStatusType
import com.e2p.network._openapigen.presentation._enum.PhotoUriType
import com.e2p.network._openapigen.presentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * When decoding, every property with a default may be absent from the input and takes that
 * default. The eight without one (canSendMessage, canSendGift, canSendLike, canSendLikePlus,
 * isPremium, isPending, isHidden and flags) must be present, or decoding fails. An absent distance
 * reads as 0, so it cannot be told apart from a real 0. The nullable Booleans such as hasLiked
 * keep null for absent, unlike isVerified and the other plain Booleans, which fall back to false.
 */
@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
    public val id: String? = null,
    public val name: String? = null,
    public val photoUrl: String? = null,
    public val age: Int? = null,
    public val gender: Gender? = null,
    public val city: String? = null,
    public val country: String? = null,
    public val photoType: PhotoUriType? = null,
    public val isVerified: Boolean = false,
    public val isOnline: Boolean = false,
    public val isFavorite: Boolean = false,
    public val isBlocked: Boolean = false,
    public val isNew: Boolean = false,
    public val isMutual: Boolean = false,
    public val isSuperLiked: Boolean = false,
    public val topSpot: TopSpotTypes? = null,
    public val onlineStatus: OnlineStatusType? = null,
    public val matchedAt: Instant? = null,
    public val lastSeenAt: Instant? = null,
    public val lastMessage: String? = null,
    public val lastMessageTime: String? = null,
    public val matchText: MatchTextType? = null,
    public val matchTextValue: String? = null,
    public val distance: Int = 0,
    public val location: MatchLocation? = null,
    public val hasLiked: Boolean? = null,
    public val hasPassed: Boolean? = null,
    public val unreadCount: Int? = null,
    public val canSendMessage: Boolean,
    public val canSendGift: Boolean,
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    public val canSendLike: Boolean,
    public val canSendSuperLikeFlag: Boolean? = null,
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    public val canSendLikePlus: Boolean,
    public val canSendLikePlusFlag: Boolean? = null,
    public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    public val intent: Intent? = null,
    public val mutualIntent: MutualIntent? = null,
    public val freeReason: FreeReason? = null,
    public val freeUntil: Instant? = null,
    public val messageType: InteractionMessageType? = null,
    public val isPremium: Boolean,
    public val isPending: Boolean,
    public val isHidden: Boolean,
    public val flags: Int,
)
