/*
 * Serializable response carrying three purchase-status flags, all required, so decoding fails when
 * any of them is missing.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProductPurchaseStatusGetResponse @JvmOverloads constructor(
    val canPurchase: Boolean,
    val oneClickEligible: Boolean,
    val hasProvisionedFeature: Boolean,
)
