/*
 * Holds one profile's connection-history state as a kotlinx-serializable value: required Boolean
 * flags for likes, messages, notes, super likes and top spots, plus optional reasons, enum
 * statuses, texts, media details and two timestamps. Both Instant fields are encoded through
 * InstantSerializer rather than a default serializer. As a data class, its equals, hashCode and
 * copy cover every constructor property.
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
import com.e2p.network._openapigen.presentation._enum.TopSpotTypes
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class ProfilePresentationConnectionsHistoryStatus @JvmOverloads constructor(
  val userLikeSent: Boolean,
  val canSendUserLike: Boolean,
  val messageSent: Boolean,
  val messageReceived: Boolean,
  val receivedMessageCount: Int? = null,
  val canSendMessage: Boolean,
  val willAllowSendMessageAfterMutual: Boolean,
  val cannotSendMessageReason: CannotSendMessageReason? = null,
  val canSendMessageReason: CanSendMessageReason? = null,
  val connectionHistoryStatus: ConnectionHistoryStatus? = null,
  @Serializable(with = InstantSerializer::class) val connectionDate: Instant? = null,
  @Serializable(with = InstantSerializer::class) val lastInteractionDate: Instant? = null,
  val connectionSummaryText: String? = null,
  val yourTurnText: String? = null,
  val messageText: String? = null,
  val communicationType: MessagesMessageTypeResponse? = null,
  val externalPhotoUrl: String? = null,
  val isRff: Boolean,
  val isConversationDeleted: Boolean? = null,
  val superLikeReceived: Boolean,
  val canSendSuperLike: Boolean,
  val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
  val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
  val willCauseMutual: Boolean? = null,
  val isMutual: Boolean? = null,
  val isFromTopSpot: Boolean,
  val topSpotType: TopSpotTypes? = null,
  val mediaType: ContextItemType? = null,
  val mediaState: ContextItemState? = null,
  val mediaContent: String? = null,
  val canViewReceivedInteractions: Boolean,
  val interactionSent: Boolean,
  val noteSent: Boolean,
  val noteReceived: Boolean,
  val anyLikeReceived: Boolean,
)
