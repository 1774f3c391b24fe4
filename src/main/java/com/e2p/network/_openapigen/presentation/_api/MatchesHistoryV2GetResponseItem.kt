/*
 * Describes one interaction entry for kotlinx.serialization. Only interactionId and reactionTypeId
 * have no default, so data missing either one fails to decode. Every other property is nullable
 * and defaults to null, so absent keys become null. Both timestamps use InstantSerializer.
 */
package com.e2p.network._openapigen.presentation._api


import com.e2p.network._openapigen.eepresentation._api.MatchesHistoryContext
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.InteractionDirection
import com.e2p.network._openapigen.eepresentation._enum.InteractionType
import com.e2p.network._openapigen.eepresentation._enum.MessageProTipType
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant

/**
 * JvmOverloads gives Java callers constructors that drop defaulted parameters, but they must still
 * pass both required integers. proTips may be null, and so may any item in it.
 */
@Serializable
public data class MatchesHistoryV2GetResponseItem @JvmOverloads constructor(
    public val interactionId: Int, public val direction: InteractionDirection? = null,
    @Serializable(with = InstantSerializer::class)
    public val sentDate: Instant? = null, public val type: InteractionType? = null,
    public val hasRecipientRead: Boolean? = null,
    @Serializable(with = InstantSerializer::class)
    public val recipientReadDate: Instant? = null, public val proTips: List<MessageProTipType?>? = null,
    public val isMissedCallMessage: Boolean? = null, public val description: String? = null,
    public val message: String? = null, public val context: MatchesHistoryContext? = null,
    public val interactionIntent: Intent? = null, public val reactionTypeId: Int, public val emojiReaction: String? = null
)
