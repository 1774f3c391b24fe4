/*
 * Models one message item of a messages response as a kotlinx.serialization data class, holding
 * sender and recipient ids with optional content, dates, read state, media details and pro tips.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.ContextItemType
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.MessageProTipType
import com.e2p.network._openapigen.interaction._enum.MessagesMessageTypeResponse
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only id and both user ids are required; every other property defaults to null, so keys missing
 * from input decode as null. JvmOverloads gives Java callers constructors that omit trailing
 * defaults, and both dates go through InstantSerializer.
 */
@Serializable
data class MessagesGetResponseItem @JvmOverloads constructor(val id: Int, val senderUserId: String, val recipientUserId: String, val content: String? = null,@Serializable(with = InstantSerializer::class) val sentDate: Instant? = null, val type: MessagesMessageTypeResponse? = null, val hasRecipientRead: Boolean? = null,@Serializable(with = InstantSerializer::class) val recipientReadDate: Instant? = null, val mediaId: String? = null, val mediaType: ContextItemType? = null, val mediaUri: String? = null, val proTips: List<MessageProTipType?>? = null, val isMissedCallMessage: Boolean? = null, val sentInteractionIntent: Intent? = null)
