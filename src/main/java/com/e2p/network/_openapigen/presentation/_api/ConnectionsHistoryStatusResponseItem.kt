/*
 * Holds the status of one connection in a history response as an immutable value decoded by
 * kotlinx.serialization. It has required Boolean flags about likes, messages, super likes, notes
 * and interactions, plus optional reasons, texts, dates and media details. Nothing here computes
 * or validates anything: callers read the fields directly. The decoder fills each can/cannot flag
 * and its matching reason enum separately, and nothing here enforces that they agree.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CanSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.presentation._enum.ConnectionHistoryStatus
import com.e2p.network._openapigen.eepresentation._enum.ContextItemState
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import com.e2p.network._openapigen.presentation._enum.MessagesMessageTypeResponse
import kotlin.jvm.JvmOverloads
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class ConnectionsHistoryStatusResponseItem @OptIn(ExperimentalTime::class) @JvmOverloads public constructor(
  public val userLikeSent: Boolean,
  public val canSendUserLike: Boolean,
  public val messageSent: Boolean,
  public val messageReceived: Boolean,
  public val receivedMessageCount: Int? = null,
  public val canSendMessage: Boolean,
  public val willAllowSendMessageAfterMutual: Boolean,
  public val cannotSendMessageReason: CannotSendMessageReason? = null,
  public val canSendMessageReason: CanSendMessageReason? = null,
  public val connectionHistoryStatus: ConnectionHistoryStatus? = null,
  @Serializable(with = InstantSerializer::class)
  public val connectionDate: Instant? = null,
  @Serializable(with = InstantSerializer::class)
  public val lastInteractionDate: Instant? = null,
  public val connectionSummaryText: String? = null,
  public val yourTurnText: String? = null,
  public val messageText: String? = null,
  public val communicationType: MessagesMessageTypeResponse? = null,
  public val externalPhotoUrl: String? = null,
  public val isRff: Boolean,
  public val isConversationDeleted: Boolean? = null,
  public val superLikeReceived: Boolean,
  public val canSendSuperLike: Boolean,
  public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
  public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
  public val willCauseMutual: Boolean? = null,
  public val isMutual: Boolean? = null,
  public val isFromTopSpot: Boolean,
  public val mediaType: ContextItemType? = null,
  public val mediaState: ContextItemState? = null,
  public val mediaContent: String? = null,
  public val canViewReceivedInteractions: Boolean,
  public val interactionSent: Boolean,
  public val noteSent: Boolean,
  public val noteReceived: Boolean,
  public val anyLikeReceived: Boolean,
)
