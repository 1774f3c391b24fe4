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

@kotlinx.serialization.Serializable
public data class MatchesSummaryGetResponseItem(
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    @kotlinx.serialization.SerialName(value = "userId")
    public val userId: kotlin.String = "",
    @kotlinx.serialization.SerialName(value = "isMutual")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isMutual: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "willCauseMutual")
    public val willCauseMutual: kotlin.Boolean? = null,
    @kotlinx.serialization.SerialName(value = "firstMutualInteractionDate")
    @kotlinx.serialization.Contextual
    public val firstMutualInteractionDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "lastInteractionDate")
    @kotlinx.serialization.Contextual
    public val lastInteractionDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "isUserLikeSent")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isUserLikeSent: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "lastUserLikeSentDate")
    @kotlinx.serialization.Contextual
    public val lastUserLikeSentDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "canSendUserLike")
    public val canSendUserLike: kotlin.Boolean? = null,
    @kotlinx.serialization.SerialName(value = "cannotSendUserLikeReason")
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    @kotlinx.serialization.SerialName(value = "isMessageSent")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isMessageSent: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "lastMessageSentDate")
    @kotlinx.serialization.Contextual
    public val lastMessageSentDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "lastMessageSentType")
    public val lastMessageSentType: InteractionMessageType? = null,
    @kotlinx.serialization.SerialName(value = "canSendMessage")
    public val canSendMessage: kotlin.Boolean? = null,
    @kotlinx.serialization.SerialName(value = "willAllowSendMessageAfterMutual")
    public val willAllowSendMessageAfterMutual: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "cannotSendMessageReason")
    public val cannotSendMessageReason: CannotSendMessageReason? = null,
    @kotlinx.serialization.SerialName(value = "canSendMessageReason")
    public val canSendMessageReason: CanSendMessageReason? = null,
    @kotlinx.serialization.SerialName(value = "isUserLikeReceived")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isUserLikeReceived: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "lastUserLikeReceivedDate")
    @kotlinx.serialization.Contextual
    public val lastUserLikeReceivedDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedUserLikeCoreContext")
    public val latestReceivedUserLikeCoreContext: CoreContext? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedUserLikeContextMediaState")
    public val latestReceivedUserLikeContextMediaState: ContextItemState? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedUserLikeContextMediaContent")
    public val latestReceivedUserLikeContextMediaContent: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedUserLikeContextMediaUri")
    public val latestReceivedUserLikeContextMediaUri: kotlin.String? = null,
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    @kotlinx.serialization.SerialName(value = "latestReceivedUserLikeReactionTypeId")
    public val latestReceivedUserLikeReactionTypeId: kotlin.Int = 0,
    @kotlinx.serialization.SerialName(value = "isMessageReceived")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isMessageReceived: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "receivedMessageCount")
    public val receivedMessageCount: kotlin.Int? = null,
    @kotlinx.serialization.SerialName(value = "lastMessageReceivedDate")
    @kotlinx.serialization.Contextual
    public val lastMessageReceivedDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "lastMessageReceivedId")
    public val lastMessageReceivedId: kotlin.Int? = null,
    @kotlinx.serialization.SerialName(value = "messageToDisplayId")
    public val messageToDisplayId: kotlin.Int? = null,
    @kotlinx.serialization.SerialName(value = "lastMessageReceivedType")
    public val lastMessageReceivedType: InteractionMessageType? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedMessageCoreContext")
    public val latestReceivedMessageCoreContext: CoreContext? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedMessageContextMediaState")
    public val latestReceivedMessageContextMediaState: ContextItemState? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedMessageContextMediaContent")
    public val latestReceivedMessageContextMediaContent: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedMessageContextMediaUri")
    public val latestReceivedMessageContextMediaUri: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "isNoteSent")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isNoteSent: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "lastNoteSentDate")
    @kotlinx.serialization.Contextual
    public val lastNoteSentDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "isNoteReceived")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isNoteReceived: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "lastNoteReceivedDate")
    @kotlinx.serialization.Contextual
    public val lastNoteReceivedDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "isSuperLikeSent")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isSuperLikeSent: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "canSendSuperLike")
    public val canSendSuperLike: kotlin.Boolean? = null,
    @kotlinx.serialization.SerialName(value = "cannotSendSuperLikeReason")
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    @kotlinx.serialization.SerialName(value = "isSuperLikeReceived")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isSuperLikeReceived: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "lastSuperLikeReceivedDate")
    @kotlinx.serialization.Contextual
    public val lastSuperLikeReceivedDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedSuperLikeCoreContext")
    public val latestReceivedSuperLikeCoreContext: CoreContext? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedSuperLikeContextMediaState")
    public val latestReceivedSuperLikeContextMediaState: ContextItemState? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedSuperLikeContextMediaContent")
    public val latestReceivedSuperLikeContextMediaContent: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedSuperLikeContextMediaUri")
    public val latestReceivedSuperLikeContextMediaUri: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "isLikePlusSent")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isLikePlusSent: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "canSendLikePlus")
    public val canSendLikePlus: kotlin.Boolean? = null,
    @kotlinx.serialization.SerialName(value = "cannotSendLikePlusReason")
    public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    @kotlinx.serialization.SerialName(value = "isLikePlusReceived")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isLikePlusReceived: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "lastLikePlusReceivedDate")
    @kotlinx.serialization.Contextual
    public val lastLikePlusReceivedDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedLikePlusCoreContext")
    public val latestReceivedLikePlusCoreContext: CoreContext? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedLikePlusContextMediaState")
    public val latestReceivedLikePlusContextMediaState: ContextItemState? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedLikePlusContextMediaContent")
    public val latestReceivedLikePlusContextMediaContent: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "latestReceivedLikePlusContextMediaUri")
    public val latestReceivedLikePlusContextMediaUri: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "isFromTopSpot")
    @kotlinx.serialization.EncodeDefault(mode = kotlinx.serialization.EncodeDefault.Mode.NEVER)
    public val isFromTopSpot: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "topSpotType")
    public val topSpotType: TopSpotTypes? = null,
    @kotlinx.serialization.SerialName(value = "canViewReceivedInteractions")
    public val canViewReceivedInteractions: kotlin.Boolean = false,
    @kotlinx.serialization.SerialName(value = "isDateMatch")
    public val isDateMatch: kotlin.Boolean? = null,
    @kotlinx.serialization.SerialName(value = "sentIntent")
    public val sentIntent: Intent? = null,
    @kotlinx.serialization.SerialName(value = "receivedIntent")
    public val receivedIntent: Intent? = null,
    @kotlinx.serialization.SerialName(value = "mutualIntent")
    public val mutualIntent: MutualIntent? = null,
    @kotlinx.serialization.SerialName(value = "interactionContext")
    public val interactionContext: MatchesInteractionContext? = null,
)
