/*
 * Serializable record pairing a site id with an integer value, both required when decoding.
 */
package com.aa.swipe.network.domains.infrastructure.moshi

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverPhotoUpdateEntry(
    val siteId: String,
    val value: Int,
) {
    companion object
}
