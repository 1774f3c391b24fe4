package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.eepresentation._enum.Intent
import kotlinx.serialization.Serializable

/**
 * No generated file held this model. It is the reply of AffinityNotesApi; its fields are the wire
 * keys of the app's NotesResult, which it is mapped into. All are optional.
 */
@Serializable
data class AffinityNotesPostResponse @JvmOverloads constructor(
    val id: Int? = null,
    val content: String? = null,
    val totalUnactivatedCount: Int? = null,
    val canRedeem: Boolean? = null,
    val freeUnActivatedCount: Int? = null,
    val purchasedUnActivatedCount: Int? = null,
    val canPurchase: Boolean? = null,
    val hasPurchased: Boolean? = null,
    val sentInteractionIntent: Intent? = null,
    val causedMutualMatch: Boolean? = null,
)
