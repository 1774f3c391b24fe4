/*
 * Holds the sent and received message state as a kotlinx.serialization data class: flags, latest
 * dates and ids, and whether sending is allowed. Dates are converted through InstantSerializer.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendMessageReason
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class MessageDetails @JvmOverloads constructor(
    val isMessageSent: Boolean,
    @Serializable(with = InstantSerializer::class) val latestSentDate: Instant? = null,
    val latestSentId: Int? = null,
    val canSendMessage: Boolean? = null,
    val cannotSendMessageReason: CannotSendMessageReason? = null,
    val isSentPaywalled: Boolean,
    val isMessageReceived: Boolean,
    @Serializable(with = InstantSerializer::class) val latestReceivedDate: Instant? = null,
    val latestReceivedId: Int? = null,
    val lastestMessageReceivedType: InteractionMessageType? = null,
    val isReceivedPaywalled: Boolean,
)
