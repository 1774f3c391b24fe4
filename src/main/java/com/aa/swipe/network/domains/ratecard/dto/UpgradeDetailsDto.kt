/*
 * Holds optional upgrade pricing and active-product details as a kotlinx.serialization data class.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
data class UpgradeDetailsDto(
    val activeVendorProductId: String? = null,
    val renewalPrice: Float? = null,
    val renewalPricePerUnit: Float? = null,
    val activeProduct: VendorProductDto? = null,
    val isTermChange: Boolean? = null,
)
