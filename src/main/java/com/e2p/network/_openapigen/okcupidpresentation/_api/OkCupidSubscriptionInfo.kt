/*
 * Holds a subscription's payment method, purchase and expiration instants, auto-renew flag and
 * bundle type as a serializable value, encoding both instants through InstantSerializer.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.billingpresentation._enum.BundleType
import com.e2p.network._openapigen.okcupidpresentation._enum.PaymentMethodTypeId
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only isAutoRenewActive has no default, so decoding fails without it, while absent fields fall
 * back to null.
 */
@Serializable
data class OkCupidSubscriptionInfo @JvmOverloads constructor(
    val paymentMethodType: PaymentMethodTypeId? = null,
    @Serializable(with = InstantSerializer::class) val originalPurchaseDate: Instant? = null,
    val isAutoRenewActive: Boolean,
    @Serializable(with = InstantSerializer::class) val expirationDate: Instant? = null,
    val bundleType: BundleType? = null,
)
