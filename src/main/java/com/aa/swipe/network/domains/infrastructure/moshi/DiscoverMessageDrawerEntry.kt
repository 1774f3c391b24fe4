/*
 * Serializable record pairing a site id with an interval; no field has a default, so decoding
 * needs both.
 */
package com.aa.swipe.network.domains.infrastructure.moshi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverMessageDrawerEntry(
    val siteId: String,
    @SerialName("likeInterval") val tapInterval: Int,
) {
    companion object
}
