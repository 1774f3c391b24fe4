/*
 * Serializable description of a feature added by a product purchase, where only isEnabled must be
 * present and every other field falls back to null when absent.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Both Instant dates go through InstantSerializer, so their wire format is whatever that class
 * reads and writes.
 */
@Serializable
data class ProductPurchasesAddedFeature @JvmOverloads constructor(
    val featureType: ProductFeatureType? = null,
    val duration: Duration? = null,
    val quantity: Quantity? = null,
    @Serializable(with = InstantSerializer::class)
    val beginDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDate: Instant? = null,
    val isEnabled: Boolean
)
