/*
 * Serializable unactivated count plus a nested activation record; both default to null when keys
 * are absent.
 */
package com.aa.swipe.network.domains.config.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureStatusTopSpot(
    val totalUnActivatedCount: Int? = null,
    val mostRecentActivation: FeatureStatusTopSpotActivation? = null,
) {
    companion object
}
