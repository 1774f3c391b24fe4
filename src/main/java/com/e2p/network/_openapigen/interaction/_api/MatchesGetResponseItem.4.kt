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

// Trailing parameters with defaults get extra Java constructor overloads.
@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
    public val id: String?,
    public val userId: String?,
    public val name: String?,
    public val age: Int?,
    public val gender: Gender?,
    public val photoId: String?,
    public val photoUri: String?,
    public val photoUriType: PhotoUriType?,
    public val isNew: Boolean,
    public val isVerified: Boolean,
    public val isPremium: Boolean,
    public val isHidden: Boolean,
    public val isMuted: Boolean,
    public val isFavorite: Boolean,
    public val isRead: Boolean,
    public val topSpotTypes: TopSpotTypes?,
    public val onlineStatusType: OnlineStatusType?,
    public val lastOnlineAt: Instant?,
    public val matchedAt: Instant?,
    public val city: String?,
    public val distance: String?,
    public val matchTextType: MatchTextType?,
    public val matchText: String?,
    public val unreadCount: Int,
    public val location: MatchLocation?,
    public val isLiked: Boolean?,
    public val isLikedBack: Boolean?,
    public val commonInterestsCount: Int?,
    public val canChat: Boolean,
    public val canSendUserLike: Boolean,
    public val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    public val canSendSuperLike: Boolean,
    public val superLikeSent: Boolean?,
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
    public val canSendLikePlus: Boolean,
    public val likePlusSent: Boolean?,
    public val cannotSendLikePlusReason: CannotSendLikePlusReason?,
    public val intent: Intent?,
    public val mutualIntent: MutualIntent?,
    public val freeReason: FreeReason?,
    public val lastMessageAt: Instant?,
    public val lastMessageType: InteractionMessageType?,
    public val lastReceivedMessageAt: Instant?,
    public val lastReceivedMessageType: InteractionMessageType? = null,
    public val hasUnreadMessages: Boolean,
    public val readAt: Instant? = null,
    public val deliveredAt: Instant? = null,
    public val isArchived: Boolean? = null,
    public val isPinned: Boolean? = null,
    public val isBlocked: Boolean,
    public val isReported: Boolean,
    public val note: String? = null,
    public val score: Int? = null,
    public val reveal: Reveal? = null,
    public val matchesInteractionContext: MatchesInteractionContext? = null,
    public val coreContext: CoreContext? = null,
    public val position: Int,
    public val isHighlighted: Boolean? = null,
    public val label: String? = null,
)
