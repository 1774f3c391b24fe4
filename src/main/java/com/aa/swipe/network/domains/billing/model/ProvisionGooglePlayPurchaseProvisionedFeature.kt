/*
 * Holds one provisioned feature as a serializable record of type codes, duration, units, date
 * strings and an enabled flag.
 */
package com.aa.swipe.network.domains.billing.model

import kotlinx.serialization.Serializable

/**
 * Only the two unit amounts and the two date strings accept null when decoded.
 */
@Serializable
data class ProvisionGooglePlayPurchaseProvisionedFeature(
    val featureType: Int,
    val durationType: Int,
    val durationUnits: Float?,
    val productUnits: Float?,
    val productUnitType: Int,
    val beginDate: String?,
    val endDate: String?,
    val isEnabled: Boolean
)
