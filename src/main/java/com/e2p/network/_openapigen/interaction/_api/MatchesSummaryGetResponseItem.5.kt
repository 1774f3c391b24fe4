package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.CanSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.ContextItemState
import com.e2p.network._openapigen.interaction._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.interaction._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

// @JvmOverloads gives Java callers one constructor per dropped trailing default.
@Serializable
class MatchesSummaryGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val isColdMatch: Boolean,
    val isSuperInterested: Boolean? = null,
    val matchedAt: Instant? = null,
    val retentionExpiresAt: Instant? = null,
    val canSendUserLike: Boolean,
    val userLikeSentAt: Instant? = null,
    val isUserLikeDelivered: Boolean? = null,
    val userLikeReason: CannotSendUserLikeReason? = null,
    val canSendSuperLike: Boolean,
    val superLikeSentAt: Instant? = null,
    val superLikeMessageType: InteractionMessageType? = null,
    val isSuperLikeDelivered: Boolean? = null,
    val canSendMessage: Boolean,
    val messageReason: CannotSendMessageReason? = null,
    val reasonCanSend: CanSendMessageReason? = null,
    val hasReceivedInteraction: Boolean,
    val receivedInteractionAt: Instant? = null,
    val receivedInteractionScope: CoreContext? = null,
    val receivedInteractionMessageType: ContextItemState? = null,
    val receivedMessagePreview: String? = null,
    val receivedMessageReactionEmoji: String? = null,
    val unreadMessagesCount: Int,
    val hasSeenReceivedInteraction: Boolean,
    val daysExpire: Int? = null,
    val sentInteractionAt: Instant? = null,
    val onlineStatus: Int? = null,
    val onlineStatusCode: Int? = null,
    val lastInteractionMediaType: InteractionMessageType? = null,
    val lastInteractionDirection: CoreContext? = null,
    val lastInteractionStatus: ContextItemState? = null,
    val lastMessagePreview: String? = null,
    val lastMessageReactionEmoji: String? = null,
    val hasLastMessage: Boolean,
    val lastMessageAt: Instant? = null,
    val hasSuperInterest: Boolean,
    val superInterestSentAt: Instant? = null,
    val canSendSuperInterest: Boolean,
    val isSuperInterestDelivered: Boolean? = null,
    val superlikeReason: CannotSendSuperLikeReason? = null,
    val hasDailyInteractionReceived: Boolean,
    val dailyInteractionReceivedAt: Instant? = null,
    val dailyInteractionReceivedScope: CoreContext? = null,
    val dailyInteractionReceivedStatus: ContextItemState? = null,
    val dailyInteractionReceivedPreview: String? = null,
    val dailyInteractionReceivedReactionEmoji: String? = null,
    val canSendLikePlus: Boolean,
    val isLikePlusDelivered: Boolean? = null,
    val likePlusReason: CannotSendLikePlusReason? = null,
    val hasLikePlusReceived: Boolean,
    val likePlusReceivedAt: Instant? = null,
    val likePlusReceivedScope: CoreContext? = null,
    val likePlusReceivedStatus: ContextItemState? = null,
    val likePlusReceivedPreview: String? = null,
    val likePlusReceivedReactionEmoji: String? = null,
    val hasTopSpot: Boolean,
    val topSpotType: TopSpotTypes? = null,
    val hasTopSpotReceivedSeen: Boolean,
    val canTogglePin: Boolean? = null,
    val intent: Intent? = null,
    val chatIntent: Intent? = null,
    val mutualIntent: MutualIntent? = null,
    val extraInfo: String? = null,
) {
}
