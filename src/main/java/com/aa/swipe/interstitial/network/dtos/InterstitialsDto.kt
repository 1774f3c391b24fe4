/*
 * Serializable response holding survey interstitials, read from the JSON key internalAds, with a
 * time-to-live in minutes read from timeToLiveInMinutes.
 */
package com.aa.swipe.interstitial.network.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InterstitialsDto(
    @SerialName("internalAds")
    val survey: List<SurveyInterstitialDto>,
    @SerialName("timeToLiveInMinutes")
    val ttlInMinutes: Int,
)
