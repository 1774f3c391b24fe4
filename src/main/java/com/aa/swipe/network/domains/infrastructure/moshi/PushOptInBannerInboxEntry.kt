/*
 * Serializable record of a site id plus two dismissal limits: suppression days and a maximum
 * dismiss count.
 */
package com.aa.swipe.network.domains.infrastructure.moshi

import kotlinx.serialization.Serializable

@Serializable
data class PushOptInBannerInboxEntry(
    val siteId: String,
    val dismissSuppressionDays: Int,
    val maxDismissCount: Int,
) {
    companion object
}
