/*
 * Serializable response holding a nullable list of portal interstitials, read from the portals
 * key, plus a nullable showPortal flag.
 */
package com.aa.swipe.interstitial.network.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PortalsDto(
    @SerialName("portals")
    val survey: List<PortalsInterstitialDto>?,
    val showPortal: Boolean?
)
