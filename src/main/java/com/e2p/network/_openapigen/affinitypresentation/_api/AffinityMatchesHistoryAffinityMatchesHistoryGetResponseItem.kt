/*
 * Holds one entry of an affinity matches history response, decoded with kotlinx.serialization.
 * Only interactionId and reactionTypeId are required, and every other field defaults to null when
 * it is absent. Both date fields go through InstantSerializer to become kotlin.time.Instant
 * values.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AffinityMatchesHistoryAffinityInteractionType
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.InteractionDirection
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AffinityMatchesHistoryAffinityMatchesHistoryGetResponseItem @JvmOverloads constructor(
    val interactionId: Int,
    val direction: InteractionDirection? = null,
    @Serializable(InstantSerializer::class)
    val sentDate: Instant? = null,
    val type: AffinityMatchesHistoryAffinityInteractionType? = null,
    val hasRecipientRead: Boolean? = null,
    @Serializable(InstantSerializer::class)
    val recipientReadDate: Instant? = null,
    val description: String? = null,
    val message: String? = null,
    val interactionIntent: Intent? = null,
    val reactionTypeId: Int,
    val context: AffinityMatchesHistoryAffinityMatchesHistoryContext? = null
)
