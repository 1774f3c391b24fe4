/*
 * Holds a Google Play purchase's fields, plus rate card, product type and promo values, as a
 * kotlinx-serializable request object for provisioning it.
 */
package com.aa.swipe.network.domains.billing.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every argument must be passed; only purchaseTime, purchaseState,
 * acknowledged and provisionProductType are non-null.
 */
@Serializable
data class ProvisionGooglePlayPurchaseGooglePlayProvisionRequest(
    val obfuscatedAccountId: String?,
    val orderId: String?,
    val packageName: String?,
    val productId: String?,
    val sku: String?,
    val purchaseToken: String?,
    val signature: String?,
    val purchaseTime: Long,
    val purchaseState: Int,
    val autoRenewing: Boolean?,
    val acknowledged: Boolean,
    val appRateCardKey: Int?,
    val rateCardRefId: String?,
    val provisionProductType: Int,
    val promoId: String?
)
