package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.CanSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.ContextItemState
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class MatchesSummaryGetResponseItem @JvmOverloads constructor(

    val userId: kotlin.String,

    val isMatched: kotlin.Boolean,

    val isLiked: kotlin.Boolean?,

    val likedAt: Instant?,

    val matchedAt: Instant?,

    val canSendUserLike: kotlin.Boolean,

    val userLikeSentAt: Instant?,

    val isUserLikeSent: kotlin.Boolean?,

    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,

    val hasMessages: kotlin.Boolean,

    val lastMessageAt: Instant? = null,

    val lastMessageType: InteractionMessageType? = null,

    val isLastMessageRead: kotlin.Boolean? = null,

    val canSendMessage: kotlin.Boolean,

    val cannotSendMessageReason: CannotSendMessageReason? = null,

    val canSendMessageReason: CanSendMessageReason? = null,

    val hasContext: kotlin.Boolean,

    val contextUpdatedAt: Instant? = null,

    val context: CoreContext? = null,

    val contextItemState: ContextItemState? = null,

    val contextItemId: kotlin.String? = null,

    val contextItemText: kotlin.String? = null,

    val unreadCount: kotlin.Int,

    val isNew: kotlin.Boolean,

    val messageCount: kotlin.Int? = null,

    val lastActivityAt: Instant? = null,

    val sentMessageCount: kotlin.Int? = null,

    val receivedMessageCount: kotlin.Int? = null,

    val firstMessageType: InteractionMessageType? = null,

    val firstContext: CoreContext? = null,

    val firstContextItemState: ContextItemState? = null,

    val firstContextItemId: kotlin.String? = null,

    val firstContextItemText: kotlin.String? = null,

    val isBlocked: kotlin.Boolean,

    val isHidden: kotlin.Boolean,

    val isMuted: kotlin.Boolean,

    val isArchived: kotlin.Boolean,

    val isFavorite: kotlin.Boolean,

    val isReported: kotlin.Boolean,

    val isVerified: kotlin.Boolean,

    val isPremium: kotlin.Boolean

) {}
