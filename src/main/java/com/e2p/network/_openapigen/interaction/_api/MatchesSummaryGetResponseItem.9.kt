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

@Serializable
public data class MatchesSummaryGetResponseItem @JvmOverloads constructor(
    /** User ID with which the interaction summary is generated. */
    val userId: String,
    /** Indicates if a mutual connection has been established between two users. */
    val isMutual: Boolean,
    /** Indicates if an interaction will cause a mutual connection. */
    val willCauseMutual: Boolean? = null,
    /** Date of the first mutual interaction between users. */
    val firstMutualInteractionDate: Instant? = null,
    /** Date of the last interaction between the requested user and the target user. */
    val lastInteractionDate: Instant? = null,
    /** Indicates if the requested user has sent a user like to the target user. */
    val isUserLikeSent: Boolean,
    /** Date of the last user like sent by the requested user. */
    val lastUserLikeSentDate: Instant? = null,
    /** Indicates if the conditions for sending a user like from the requested user to the receiver user are met. */
    val canSendUserLike: Boolean? = null,
    /** The reason why a user like cannot be sent from the requested user to the target user, if applicable. */
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    /** Indicates if the requested user has sent a message to the target user. */
    val isMessageSent: Boolean,
    /** Date of the last message sent by the requested user to the target user. */
    val lastMessageSentDate: Instant? = null,
    /** The type of interaction that the requested user sent to the target user. */
    val lastMessageSentType: InteractionMessageType? = null,
    /** Indicates if the conditions for sending a message from the requested user to the target user are met. */
    val canSendMessage: Boolean? = null,
    /** Indicates whether the receiver user will allow sending messages after a mutual interaction is established. */
    val willAllowSendMessageAfterMutual: Boolean,
    /** The reason why a message cannot be sent from the requested user to the target user. */
    val cannotSendMessageReason: CannotSendMessageReason? = null,
    /** The reason why a message can be sent from the requested user to the target user. */
    val canSendMessageReason: CanSendMessageReason? = null,
    /** Indicates if the requested user has received a user like from the target user. */
    val isUserLikeReceived: Boolean,
    /** Date of the last user like received by the requested user from the target user. */
    val lastUserLikeReceivedDate: Instant? = null,
    /** The latest received user like's core context details. */
    val latestReceivedUserLikeCoreContext: CoreContext? = null,
    /** The state of the latest received user like's context media. */
    val latestReceivedUserLikeContextMediaState: ContextItemState? = null,
    /** The content of the latest received user like's context media. */
    val latestReceivedUserLikeContextMediaContent: String? = null,
    /** The media URI of the latest received user like's context. */
    val latestReceivedUserLikeContextMediaUri: String? = null,
    /** The reaction type ID of the latest received user like. */
    val latestReceivedUserLikeReactionTypeId: Int,
    /** Indicates if the requested user has received a message from the target user. */
    val isMessageReceived: Boolean,
    /** The total number of messages received by the requested user from the target user. */
    val receivedMessageCount: Int? = null,
    /** Date of the last message received by the requested user from the target user. */
    val lastMessageReceivedDate: Instant? = null,
    /** Identifier of the last message received by the requested user from the target user. */
    val lastMessageReceivedId: Int? = null,
    /** Identifier of the message to display. */
    val messageToDisplayId: Int? = null,
    /** Type of interaction that the requested user has received from the target user. */
    val lastMessageReceivedType: InteractionMessageType? = null,
    /** The latest received message's core context details. */
    val latestReceivedMessageCoreContext: CoreContext? = null,
    /** The state of the latest received message's context media. */
    val latestReceivedMessageContextMediaState: ContextItemState? = null,
    /** The content of the latest received message's context media. */
    val latestReceivedMessageContextMediaContent: String? = null,
    /** The URI of the latest received message's context media. */
    val latestReceivedMessageContextMediaUri: String? = null,
    /** Indicates if a note has been sent by the requested user to the target user. */
    val isNoteSent: Boolean,
    /** Date of the last note sent by the requested user to the target user. */
    val lastNoteSentDate: Instant? = null,
    /** Indicates if the requested user has received a note from the target user. */
    val isNoteReceived: Boolean,
    /** Date of the last note received by the requested user from the target user. */
    val lastNoteReceivedDate: Instant? = null,
    /** Indicates if a super like has been sent by the requested user to the target user. */
    val isSuperLikeSent: Boolean,
    /** Indicates if the conditions for sending a super like from the requested user to the target user are met. */
    val canSendSuperLike: Boolean? = null,
    /** The reason why a super like cannot be sent from the requested user to the target user, if applicable. */
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    /** Indicates if the requested user has received a super like from the target user. */
    val isSuperLikeReceived: Boolean,
    /** Date of the last super like received by the requested user from the target user. */
    val lastSuperLikeReceivedDate: Instant? = null,
    /** The latest received super like's core context details. */
    val latestReceivedSuperLikeCoreContext: CoreContext? = null,
    /** The state of the latest received super like's context media. */
    val latestReceivedSuperLikeContextMediaState: ContextItemState? = null,
    /** The content of the latest received super like's context media. */
    val latestReceivedSuperLikeContextMediaContent: String? = null,
    /** The URI of the latest received super like's context media. */
    val latestReceivedSuperLikeContextMediaUri: String? = null,
    /** Indicates if a like plus has been sent by the requested user to the target user. */
    val isLikePlusSent: Boolean,
    /** Indicates if the conditions for sending a like plus from the requested user to the target user are met. */
    val canSendLikePlus: Boolean? = null,
    /** The reason why a like plus cannot be sent from the requested user to the target user, if applicable. */
    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    /** Indicates if the requested user has received a like plus from the target user. */
    val isLikePlusReceived: Boolean,
    /** Date of the last like plus received by the requested user from the target user. */
    val lastLikePlusReceivedDate: Instant? = null,
    /** The latest received like plus's core context details. */
    val latestReceivedLikePlusCoreContext: CoreContext? = null,
    /** The state of the latest received like plus's context media. */
    val latestReceivedLikePlusContextMediaState: ContextItemState? = null,
    /** The content of the latest received like plus's context media. */
    val latestReceivedLikePlusContextMediaContent: String? = null,
    /** The URI of the latest received like plus's context media. */
    val latestReceivedLikePlusContextMediaUri: String? = null,
    /** Indicates if the interaction is from a top spot. */
    val isFromTopSpot: Boolean,
    /** The type of the top spot. */
    val topSpotType: TopSpotTypes? = null,
    /** Indicates if the requested user can view the interactions received from the target user. */
    val canViewReceivedInteractions: Boolean,
    /** Indicates whether a date match exists between the requested user and the target user. */
    val isDateMatch: Boolean? = null,
    /** The intent sent from the requested user to the target user. */
    val sentIntent: Intent? = null,
    /** The intent received by the requested user from the target user. */
    val receivedIntent: Intent? = null,
    /** The mutual intent between the requested user and the target user. */
    val mutualIntent: MutualIntent? = null,
    /** The context of the interaction between two members. */
    val interactionContext: MatchesInteractionContext? = null,
)
