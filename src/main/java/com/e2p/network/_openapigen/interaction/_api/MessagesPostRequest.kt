package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.MessageIntent
import com.e2p.network._openapigen.interaction._enum.MessageOriginType
import com.e2p.network._openapigen.interaction._enum.MessagesMessageTypeResponse
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Request object for posting a message.
 * @property cannedMessageId The canned message ID, if this message is from a canned message list.
 */
@Serializable
public data class MessagesPostRequest @JvmOverloads constructor(
  val recipientUserId: String,
  val content: String? = null,
  val featureOrigin: MessageOriginType? = null,
  val cannedMessageId: Int? = null,
  val messageType: MessagesMessageTypeResponse? = null,
  val externalId: String? = null,
  val deleteReceivedLike: Boolean,
  val useFreeMessage: Boolean,
  val trackingId: String? = null,
  val contextTrackingId: String? = null,
  @Serializable(with = InstantSerializer::class)
  val senderClientEventTime: Instant? = null,
  val messagesIntent: MessageIntent? = null,
)
