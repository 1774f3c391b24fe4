/*
 * Describes one entry of a message history response, decoded from JSON with kotlinx.serialization,
 * where each property maps to the key named in its SerialName. Both timestamps, sentDate and
 * recipientReadDate, are converted through InstantSerializer.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.InteractionDirection
import com.e2p.network._openapigen.eepresentation._enum.InteractionType
import com.e2p.network._openapigen.eepresentation._enum.MessageProTipType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only interactionId and reactionTypeId have no default, so decoding input that lacks either key
 * fails, while any other absent key becomes null. The proTips list may itself hold null entries.
 * JvmOverloads gives Java callers constructors that leave out defaulted arguments, but each one
 * still takes both required ids.
 */
@Serializable
data class EEPresentationMessagesHistoryGetResponseItem @JvmOverloads constructor(

    @SerialName(value = "interactionId")
    val interactionId: Int,

    @SerialName(value = "direction")
    val direction: InteractionDirection? = null,

    @SerialName(value = "sentDate")
    @Serializable(with = InstantSerializer::class)
    val sentDate: Instant? = null,

    @SerialName(value = "type")
    val type: InteractionType? = null,

    @SerialName(value = "hasRecipientRead")
    val hasRecipientRead: Boolean? = null,

    @SerialName(value = "recipientReadDate")
    @Serializable(with = InstantSerializer::class)
    val recipientReadDate: Instant? = null,

    @SerialName(value = "proTips")
    val proTips: List<MessageProTipType?>? = null,

    @SerialName(value = "isMissedCallMessage")
    val isMissedCallMessage: Boolean? = null,

    @SerialName(value = "reactionText")
    val reactionText: String? = null,

    @SerialName(value = "message")
    val message: String? = null,

    @SerialName(value = "context")
    val context: MatchesHistoryContext? = null,

    @SerialName(value = "interactionIntent")
    val interactionIntent: Intent? = null,

    @SerialName(value = "reactionTypeId")
    val reactionTypeId: Int,

    @SerialName(value = "emojiReaction")
    val emojiReaction: String? = null

)
