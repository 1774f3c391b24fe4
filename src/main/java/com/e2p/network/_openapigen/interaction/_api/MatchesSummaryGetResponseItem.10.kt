package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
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
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Summary of the interactions with one matched user; the property order is the serializer's element order.
@Serializable
data class MatchesSummaryGetResponseItem(
    @SerialName(value = "userId") val userId: kotlin.String,
    @SerialName(value = "isMatch") val isMatch: kotlin.Boolean,
    @SerialName(value = "isOnline") val isOnline: kotlin.Boolean? = null,
    @SerialName(value = "matchedAt") @Serializable(with = InstantSerializer::class) val matchedAt: Instant? = null,
    @SerialName(value = "lastActiveAt") @Serializable(with = InstantSerializer::class) val lastActiveAt: Instant? = null,
    @SerialName(value = "hasSentUserLike") val hasSentUserLike: kotlin.Boolean,
    @SerialName(value = "userLikeSentAt") @Serializable(with = InstantSerializer::class) val userLikeSentAt: Instant? = null,
    @SerialName(value = "canSendUserLike") val canSendUserLike: kotlin.Boolean? = null,
    @SerialName(value = "cannotSendUserLikeReason") val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    @SerialName(value = "hasReceivedUserLike") val hasReceivedUserLike: kotlin.Boolean,
    @SerialName(value = "userLikeReceivedAt") @Serializable(with = InstantSerializer::class) val userLikeReceivedAt: Instant? = null,
    @SerialName(value = "lastMessageType") val lastMessageType: InteractionMessageType? = null,
    @SerialName(value = "canSendMessage") val canSendMessage: kotlin.Boolean? = null,
    @SerialName(value = "hasMessages") val hasMessages: kotlin.Boolean,
    @SerialName(value = "cannotSendMessageReason") val cannotSendMessageReason: CannotSendMessageReason? = null,
    @SerialName(value = "canSendMessageReason") val canSendMessageReason: CanSendMessageReason? = null,
    @SerialName(value = "hasSentMessage") val hasSentMessage: kotlin.Boolean,
    @SerialName(value = "messageSentAt") @Serializable(with = InstantSerializer::class) val messageSentAt: Instant? = null,
    @SerialName(value = "messageSentContext") val messageSentContext: CoreContext? = null,
    @SerialName(value = "messageSentContextState") val messageSentContextState: ContextItemState? = null,
    @SerialName(value = "messageSentContextId") val messageSentContextId: kotlin.String? = null,
    @SerialName(value = "messageSentText") val messageSentText: kotlin.String? = null,
    @SerialName(value = "unreadMessageCount") val unreadMessageCount: kotlin.Int,
    @SerialName(value = "hasReceivedMessage") val hasReceivedMessage: kotlin.Boolean,
    @SerialName(value = "receivedMessageCount") val receivedMessageCount: kotlin.Int? = null,
    @SerialName(value = "messageReceivedAt") @Serializable(with = InstantSerializer::class) val messageReceivedAt: Instant? = null,
    @SerialName(value = "sentMessageCount") val sentMessageCount: kotlin.Int? = null,
    @SerialName(value = "totalMessageCount") val totalMessageCount: kotlin.Int? = null,
    @SerialName(value = "receivedMessageType") val receivedMessageType: InteractionMessageType? = null,
    @SerialName(value = "messageReceivedContext") val messageReceivedContext: CoreContext? = null,
    @SerialName(value = "messageReceivedContextState") val messageReceivedContextState: ContextItemState? = null,
    @SerialName(value = "messageReceivedContextId") val messageReceivedContextId: kotlin.String? = null,
    @SerialName(value = "messageReceivedText") val messageReceivedText: kotlin.String? = null,
    @SerialName(value = "isRead") val isRead: kotlin.Boolean,
    @SerialName(value = "readAt") @Serializable(with = InstantSerializer::class) val readAt: Instant? = null,
    @SerialName(value = "isArchived") val isArchived: kotlin.Boolean,
    @SerialName(value = "archivedAt") @Serializable(with = InstantSerializer::class) val archivedAt: Instant? = null,
    @SerialName(value = "isSuperLikeAvailable") val isSuperLikeAvailable: kotlin.Boolean,
    @SerialName(value = "canSendSuperLike") val canSendSuperLike: kotlin.Boolean? = null,
    @SerialName(value = "cannotSendSuperLikeReason") val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    @SerialName(value = "hasSentSuperLike") val hasSentSuperLike: kotlin.Boolean,
    @SerialName(value = "superLikeSentAt") @Serializable(with = InstantSerializer::class) val superLikeSentAt: Instant? = null,
    @SerialName(value = "superLikeContext") val superLikeContext: CoreContext? = null,
    @SerialName(value = "superLikeContextState") val superLikeContextState: ContextItemState? = null,
    @SerialName(value = "superLikeContextId") val superLikeContextId: kotlin.String? = null,
    @SerialName(value = "superLikeText") val superLikeText: kotlin.String? = null,
    @SerialName(value = "isLikePlusAvailable") val isLikePlusAvailable: kotlin.Boolean,
    @SerialName(value = "canSendLikePlus") val canSendLikePlus: kotlin.Boolean? = null,
    @SerialName(value = "cannotSendLikePlusReason") val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    @SerialName(value = "hasSentLikePlus") val hasSentLikePlus: kotlin.Boolean,
    @SerialName(value = "likePlusSentAt") @Serializable(with = InstantSerializer::class) val likePlusSentAt: Instant? = null,
    @SerialName(value = "likePlusContext") val likePlusContext: CoreContext? = null,
    @SerialName(value = "likePlusContextState") val likePlusContextState: ContextItemState? = null,
    @SerialName(value = "likePlusContextId") val likePlusContextId: kotlin.String? = null,
    @SerialName(value = "likePlusText") val likePlusText: kotlin.String? = null,
    @SerialName(value = "isTopSpot") val isTopSpot: kotlin.Boolean,
    @SerialName(value = "topSpotType") val topSpotType: TopSpotTypes? = null,
    @SerialName(value = "isBlocked") val isBlocked: kotlin.Boolean,
    @SerialName(value = "isVerified") val isVerified: kotlin.Boolean? = null,
    @SerialName(value = "intent") val intent: Intent? = null,
    @SerialName(value = "otherUserIntent") val otherUserIntent: Intent? = null,
    @SerialName(value = "mutualIntent") val mutualIntent: MutualIntent? = null,
    @SerialName(value = "interactionContext") val interactionContext: MatchesInteractionContext? = null,
)
