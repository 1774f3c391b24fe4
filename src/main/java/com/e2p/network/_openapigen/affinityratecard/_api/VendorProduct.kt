/*
 * Serializable vendor product record: renewalPrice and count must be given, while productId,
 * per-unit price and termType default to null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.TermType
import kotlinx.serialization.Serializable

@Serializable
data class VendorProduct @JvmOverloads constructor(
    val productId: String? = null,
    val renewalPrice: Double,
    val renewalPricePerUnit: Double? = null,
    val termType: TermType? = null,
    val count: Int
)
