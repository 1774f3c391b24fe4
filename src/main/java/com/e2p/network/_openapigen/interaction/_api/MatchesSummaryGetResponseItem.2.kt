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

/**
 * Decoded by kotlinx.serialization, so each property name is also its JSON key, and renaming one
 * breaks decoding of the response. No property has a default, so by default every key must be
 * present, even for nullable ones, or decoding throws. The non-null Booleans and
 * latestReceivedUserLikeReactionTypeId must carry a real value, because a JSON null there fails
 * the whole item. An enum value that none of the imported enums declare also fails decoding by
 * default. Being a data class, equality and hashCode cover every field, so two items for the same
 * userId differ if any date or flag differs.
 */
@Serializable
public data class MatchesSummaryGetResponseItem(
  public val userId: String,
  public val isMutual: Boolean,
  public val willCauseMutual: Boolean?,
  public val firstMutualInteractionDate: Instant?,
  public val lastInteractionDate: Instant?,
  public val isUserLikeSent: Boolean,
  public val lastUserLikeSentDate: Instant?,
  public val canSendUserLike: Boolean?,
  public val cannotSendUserLikeReason: CannotSendUserLikeReason?,
  public val isMessageSent: Boolean,
  public val lastMessageSentDate: Instant?,
  public val lastMessageSentType: InteractionMessageType?,
  public val canSendMessage: Boolean?,
  public val willAllowSendMessageAfterMutual: Boolean,
  public val cannotSendMessageReason: CannotSendMessageReason?,
  public val canSendMessageReason: CanSendMessageReason?,
  public val isUserLikeReceived: Boolean,
  public val lastUserLikeReceivedDate: Instant?,
  public val latestReceivedUserLikeCoreContext: CoreContext?,
  public val latestReceivedUserLikeContextMediaState: ContextItemState?,
  public val latestReceivedUserLikeContextMediaContent: String?,
  public val latestReceivedUserLikeContextMediaUri: String?,
  public val latestReceivedUserLikeReactionTypeId: Int,
  public val isMessageReceived: Boolean,
  public val receivedMessageCount: Int?,
  public val lastMessageReceivedDate: Instant?,
  public val lastMessageReceivedId: Int?,
  public val messageToDisplayId: Int?,
  public val lastMessageReceivedType: InteractionMessageType?,
  public val latestReceivedMessageCoreContext: CoreContext?,
  public val latestReceivedMessageContextMediaState: ContextItemState?,
  public val latestReceivedMessageContextMediaContent: String?,
  public val latestReceivedMessageContextMediaUri: String?,
  public val isNoteSent: Boolean,
  public val lastNoteSentDate: Instant?,
  public val isNoteReceived: Boolean,
  public val lastNoteReceivedDate: Instant?,
  public val isSuperLikeSent: Boolean,
  public val canSendSuperLike: Boolean?,
  public val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
  public val isSuperLikeReceived: Boolean,
  public val lastSuperLikeReceivedDate: Instant?,
  public val latestReceivedSuperLikeCoreContext: CoreContext?,
  public val latestReceivedSuperLikeContextMediaState: ContextItemState?,
  public val latestReceivedSuperLikeContextMediaContent: String?,
  public val latestReceivedSuperLikeContextMediaUri: String?,
  public val isLikePlusSent: Boolean,
  public val canSendLikePlus: Boolean?,
  public val cannotSendLikePlusReason: CannotSendLikePlusReason?,
  public val isLikePlusReceived: Boolean,
  public val lastLikePlusReceivedDate: Instant?,
  public val latestReceivedLikePlusCoreContext: CoreContext?,
  public val latestReceivedLikePlusContextMediaState: ContextItemState?,
  public val latestReceivedLikePlusContextMediaContent: String?,
  public val latestReceivedLikePlusContextMediaUri: String?,
  public val isFromTopSpot: Boolean,
  public val topSpotType: TopSpotTypes?,
  public val canViewReceivedInteractions: Boolean,
  public val isDateMatch: Boolean?,
  public val sentIntent: Intent?,
  public val receivedIntent: Intent?,
  public val mutualIntent: MutualIntent?,
  public val interactionContext: MatchesInteractionContext?
)
