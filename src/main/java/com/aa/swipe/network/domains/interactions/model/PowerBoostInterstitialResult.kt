package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result payload for the power-boost interstitial.
 *
 * All fields are optional and default to null when absent.
 */
@Serializable
data class PowerBoostInterstitialResult(
    @SerialName("minimumBoostsRequired")
    val minimumBoostRequired: Int? = null,
    @SerialName("showAfterProfilesDisplayed")
    val swipeCount: Int? = null,
    @SerialName("eligible") val isEligible: Boolean? = null,
    val interstitialName: String? = null,
)
