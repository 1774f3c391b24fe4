/*
 * Describes the serializable body for posting a message to a recipient, with optional text,
 * origin, client event time and media type alongside a required media id.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import com.e2p.network._openapigen.okcupidpresentation._enum.MessageOriginType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * recipientUserId and mediaId have no defaults, so every caller must supply them;
 * senderClientEventTime is encoded through InstantSerializer.
 */
@Serializable
data class OkCupidMessagesPostRequest @JvmOverloads constructor(
  val recipientUserId: String,
  val content: String? = null,
  val featureOrigin: MessageOriginType? = null,
  @Serializable(with = InstantSerializer::class)
  val senderClientEventTime: Instant? = null,
  val mediaId: String,
  val mediaType: ContextItemType? = null,
)
