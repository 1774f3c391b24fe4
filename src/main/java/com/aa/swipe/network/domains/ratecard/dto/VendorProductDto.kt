/*
 * Carries one vendor product's id, renewal prices, term type and count, decoded with
 * kotlinx.serialization.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode; termType goes through its own
 * serializer.
 */
@Serializable
data class VendorProductDto(
    val productId: String? = null,
    val renewalPrice: Float? = null,
    val renewalPricePerUnit: Float? = null,
    @Serializable(with = TermTypeDtoSerializer::class)
    val termType: TermTypeDto? = null,
    val count: Int? = null,
)
