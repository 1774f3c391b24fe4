/*
 * Serializable wrapper whose interstitial list defaults to null when the field is missing.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

@Serializable
data class InterstitialsResponseDto(val interstitials: List<InterstitialDto>? = null)
