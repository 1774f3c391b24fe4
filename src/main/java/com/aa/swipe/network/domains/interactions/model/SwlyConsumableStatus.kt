/*
 * Serializable status holding three permission flags and a remaining-units count; each defaults to
 * null when the field is absent.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

@Serializable
data class SwlyConsumableStatus(
    val canAdvertise: Boolean? = null,
    val canPurchase: Boolean? = null,
    val canRedeem: Boolean? = null,
    val remainingUnits: Int? = null,
)
