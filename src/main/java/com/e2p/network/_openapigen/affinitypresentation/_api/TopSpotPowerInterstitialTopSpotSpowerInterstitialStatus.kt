package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * No generated file held this model. It is the reply of AffinityTopspotPowerInterstitialStatusApi;
 * its fields are the wire keys of the app's PowerBoostInterstitialResult, which it is mapped into.
 */
@Serializable
data class TopSpotPowerInterstitialTopSpotSpowerInterstitialStatus @JvmOverloads constructor(
    val minimumBoostsRequired: Int? = null,
    val showAfterProfilesDisplayed: Int? = null,
    val eligible: Boolean? = null,
    val interstitialName: String? = null,
)
