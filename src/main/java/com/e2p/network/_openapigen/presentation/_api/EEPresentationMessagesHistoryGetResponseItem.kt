/*
 * Describes one entry of a messages-history response as a kotlinx.serialization model: an
 * interaction's id, direction, send and read timestamps, tips, reaction and message text. Both
 * Instant fields are converted through InstantSerializer.
 */
package com.e2p.network._openapigen.presentation._api


import com.e2p.network._openapigen.eepresentation._api.MatchesHistoryContext
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.InteractionDirection
import com.e2p.network._openapigen.eepresentation._enum.InteractionType
import com.e2p.network._openapigen.eepresentation._enum.MessageProTipType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Only interactionId and reactionTypeId lack defaults, so decoding requires both keys; every other
 * property decodes to null when absent, and proTips may also contain null elements.
 */
@Serializable
data class EEPresentationMessagesHistoryGetResponseItem @JvmOverloads constructor(
    val interactionId: Int,

    val direction: InteractionDirection? = null,

    @Serializable(with = InstantSerializer::class)
    val sentDate: Instant? = null,

    val type: InteractionType? = null,

    val hasRecipientRead: Boolean? = null,

    @Serializable(with = InstantSerializer::class)
    val recipientReadDate: Instant? = null,

    val proTips: List<MessageProTipType?>? = null,

    val isMissedCallMessage: Boolean? = null,

    val reactionText: String? = null,

    val message: String? = null,

    val context: MatchesHistoryContext? = null,

    val interactionIntent: Intent? = null,

    val reactionTypeId: Int,
)
