/*
 * Carries a serializable notes result: content, unactivated counts, redeem and purchase flags, the
 * sent interaction intent and whether a mutual match followed.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null instead of
 * failing.
 */
@Serializable
data class NotesResult(
    val id: Int? = null,
    val content: String? = null,
    val totalUnactivatedCount: Int? = null,
    val canRedeem: Boolean? = null,
    val freeUnActivatedCount: Int? = null,
    val purchasedUnActivatedCount: Int? = null,
    val canPurchase:Boolean? =null,
    val hasPurchased: Boolean?=null,
    @Serializable(with = InteractionIntentSerializer::class)
    @SerialName("sentInteractionIntent") val sentInterActionIntent : InteractionIntent?=null,
    val causedMutualMatch : Boolean? = null
) {
    companion object
}
