/*
 * Decodes the result of registering a decision into nullable fields, each defaulting to null when
 * the payload omits it.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Intent fields use custom serializers, and the cooldown is read from the "cooldownRemainingSec"
 * key, not the property name.
 */
@Serializable
data class RegisterDecisionResult(
    val causedMutualMatch: Boolean? = null,
    @Serializable(with = InteractionIntentSerializer::class)
    val mutualIntent: InteractionIntent? = null,
    @Serializable(with = InteractionIntentSerializer::class)
    val sentInteractionIntent: InteractionIntent? = null,
    @Serializable(with = UserLikesIntentSerializer::class)
    val receivedInteractionIntent: UserLikesIntent? = null,
    @SerialName("cooldownRemainingSec")
    val coolDownRemainingInSec: Long? = null,
    val sentReactionTypeId: Int? = null,
    val receivedReactionTypeId: Int? = null,
)
