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
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  Match item with current interaction status
 */

@Serializable
class MatchesSummaryGetResponseItem @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: kotlin.String,

    @SerialName(value = "isMutual")
    val isMutual: kotlin.Boolean,

    @SerialName(value = "willCauseMutual")
    val willCauseMutual: kotlin.Boolean? = null,

    @SerialName(value = "firstMutualInteractionDate")
    val firstMutualInteractionDate: @Contextual Instant? = null,

    @SerialName(value = "lastInteractionDate")
    val lastInteractionDate: @Contextual Instant? = null,

    @SerialName(value = "isUserLikeSent")
    val isUserLikeSent: kotlin.Boolean,

    @SerialName(value = "lastUserLikeSentDate")
    val lastUserLikeSentDate: @Contextual Instant? = null,

    @SerialName(value = "canSendUserLike")
    val canSendUserLike: kotlin.Boolean? = null,

    @SerialName(value = "cannotSendUserLikeReason")
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,

    @SerialName(value = "isMessageSent")
    val isMessageSent: kotlin.Boolean,

    @SerialName(value = "lastMessageSentDate")
    val lastMessageSentDate: @Contextual Instant? = null,

    @SerialName(value = "lastMessageSentType")
    val lastMessageSentType: InteractionMessageType? = null,

    @SerialName(value = "canSendMessage")
    val canSendMessage: kotlin.Boolean? = null,

    @SerialName(value = "willAllowSendMessageAfterMutual")
    val willAllowSendMessageAfterMutual: kotlin.Boolean,

    @SerialName(value = "cannotSendMessageReason")
    val cannotSendMessageReason: CannotSendMessageReason? = null,

    @SerialName(value = "canSendMessageReason")
    val canSendMessageReason: CanSendMessageReason? = null,

    @SerialName(value = "isUserLikeReceived")
    val isUserLikeReceived: kotlin.Boolean,

    @SerialName(value = "lastUserLikeReceivedDate")
    val lastUserLikeReceivedDate: @Contextual Instant? = null,

    @SerialName(value = "latestReceivedUserLikeCoreContext")
    val latestReceivedUserLikeCoreContext: CoreContext? = null,

    @SerialName(value = "latestReceivedUserLikeContextMediaState")
    val latestReceivedUserLikeContextMediaState: ContextItemState? = null,

    @SerialName(value = "latestReceivedUserLikeContextMediaContent")
    val latestReceivedUserLikeContextMediaContent: kotlin.String? = null,

    @SerialName(value = "latestReceivedUserLikeContextMediaUri")
    val latestReceivedUserLikeContextMediaUri: kotlin.String? = null,

    @SerialName(value = "latestReceivedUserLikeReactionTypeId")
    val latestReceivedUserLikeReactionTypeId: kotlin.Int,

    @SerialName(value = "isMessageReceived")
    val isMessageReceived: kotlin.Boolean,

    @SerialName(value = "receivedMessageCount")
    val receivedMessageCount: kotlin.Int? = null,

    @SerialName(value = "lastMessageReceivedDate")
    val lastMessageReceivedDate: @Contextual Instant? = null,

    @SerialName(value = "lastMessageReceivedId")
    val lastMessageReceivedId: kotlin.Int? = null,

    @SerialName(value = "messageToDisplayId")
    val messageToDisplayId: kotlin.Int? = null,

    @SerialName(value = "lastMessageReceivedType")
    val lastMessageReceivedType: InteractionMessageType? = null,

    @SerialName(value = "latestReceivedMessageCoreContext")
    val latestReceivedMessageCoreContext: CoreContext? = null,

    @SerialName(value = "latestReceivedMessageContextMediaState")
    val latestReceivedMessageContextMediaState: ContextItemState? = null,

    @SerialName(value = "latestReceivedMessageContextMediaContent")
    val latestReceivedMessageContextMediaContent: kotlin.String? = null,

    @SerialName(value = "latestReceivedMessageContextMediaUri")
    val latestReceivedMessageContextMediaUri: kotlin.String? = null,

    @SerialName(value = "isNoteSent")
    val isNoteSent: kotlin.Boolean,

    @SerialName(value = "lastNoteSentDate")
    val lastNoteSentDate: @Contextual Instant? = null,

    @SerialName(value = "isNoteReceived")
    val isNoteReceived: kotlin.Boolean,

    @SerialName(value = "lastNoteReceivedDate")
    val lastNoteReceivedDate: @Contextual Instant? = null,

    @SerialName(value = "isSuperLikeSent")
    val isSuperLikeSent: kotlin.Boolean,

    @SerialName(value = "canSendSuperLike")
    val canSendSuperLike: kotlin.Boolean? = null,

    @SerialName(value = "cannotSendSuperLikeReason")
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,

    @SerialName(value = "isSuperLikeReceived")
    val isSuperLikeReceived: kotlin.Boolean,

    @SerialName(value = "lastSuperLikeReceivedDate")
    val lastSuperLikeReceivedDate: @Contextual Instant? = null,

    @SerialName(value = "latestReceivedSuperLikeCoreContext")
    val latestReceivedSuperLikeCoreContext: CoreContext? = null,

    @SerialName(value = "latestReceivedSuperLikeContextMediaState")
    val latestReceivedSuperLikeContextMediaState: ContextItemState? = null,

    @SerialName(value = "latestReceivedSuperLikeContextMediaContent")
    val latestReceivedSuperLikeContextMediaContent: kotlin.String? = null,

    @SerialName(value = "latestReceivedSuperLikeContextMediaUri")
    val latestReceivedSuperLikeContextMediaUri: kotlin.String? = null,

    @SerialName(value = "isLikePlusSent")
    val isLikePlusSent: kotlin.Boolean,

    @SerialName(value = "canSendLikePlus")
    val canSendLikePlus: kotlin.Boolean? = null,

    @SerialName(value = "cannotSendLikePlusReason")
    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,

    @SerialName(value = "isLikePlusReceived")
    val isLikePlusReceived: kotlin.Boolean,

    @SerialName(value = "lastLikePlusReceivedDate")
    val lastLikePlusReceivedDate: @Contextual Instant? = null,

    @SerialName(value = "latestReceivedLikePlusCoreContext")
    val latestReceivedLikePlusCoreContext: CoreContext? = null,

    @SerialName(value = "latestReceivedLikePlusContextMediaState")
    val latestReceivedLikePlusContextMediaState: ContextItemState? = null,

    @SerialName(value = "latestReceivedLikePlusContextMediaContent")
    val latestReceivedLikePlusContextMediaContent: kotlin.String? = null,

    @SerialName(value = "latestReceivedLikePlusContextMediaUri")
    val latestReceivedLikePlusContextMediaUri: kotlin.String? = null,

    @SerialName(value = "isFromTopSpot")
    val isFromTopSpot: kotlin.Boolean,

    @SerialName(value = "topSpotType")
    val topSpotType: TopSpotTypes? = null,

    @SerialName(value = "canViewReceivedInteractions")
    val canViewReceivedInteractions: kotlin.Boolean,

    @SerialName(value = "isDateMatch")
    val isDateMatch: kotlin.Boolean? = null,

    @SerialName(value = "sentIntent")
    val sentIntent: Intent? = null,

    @SerialName(value = "receivedIntent")
    val receivedIntent: Intent? = null,

    @SerialName(value = "mutualIntent")
    val mutualIntent: MutualIntent? = null,

    @SerialName(value = "interactionContext")
    val interactionContext: MatchesInteractionContext? = null

)
