/*
 * Serializable count snapshot; every field defaults to null, so absent keys decode as null rather
 * than failing.
 */
package com.aa.swipe.network.domains.config.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureStatusCount(
    val canPurchase: Boolean? = null,
    val totalUnActivatedCount: Int? = null,
    val freeUnActivatedCount: Int? = null,
    val purchasedUnActivatedCount: Int? = null,
) {
    companion object
}
