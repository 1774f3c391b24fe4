package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import kotlinx.serialization.Serializable

/** The result of a like: the match it made, the intents and reactions exchanged, and any cooldown. */
@Serializable
public data class UserLikesV2PostResponse @JvmOverloads constructor(
    val causedMutualMatch: Boolean? = null,
    val mutualIntent: MutualIntent? = null,
    val sentInteractionIntent: Intent? = null,
    val receivedInteractionIntent: Intent? = null,
    val cooldownRemainingSec: Int? = null,
    val sentReactionTypeId: Int? = null,
    val receivedReactionTypeId: Int? = null,
)
