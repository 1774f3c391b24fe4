/*
 * Decodes the reply to a likes-plus send: whether it caused a mutual match, the intents on each
 * side and the reaction received. Every field may be absent and then stays null.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import kotlinx.serialization.Serializable

@Serializable
data class LikesPlusPostResponse @JvmOverloads constructor(
    val causedMutualMatch: Boolean? = null,
    val mutualIntent: MutualIntent? = null,
    val sentInteractionIntent: Intent? = null,
    val receivedInteractionIntent: Intent? = null,
    val receivedReactionTypeId: Int? = null,
)
