/*
 * Serializable payload pairing an interstitial's ID with the type of event recorded for it.
 */
package com.aa.swipe.interstitial.network.dtos

import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import kotlinx.serialization.Serializable

@Serializable
data class InterstitialEvent(
    val interstitialID: String,
    val eventType: InterstitialEventType
)
