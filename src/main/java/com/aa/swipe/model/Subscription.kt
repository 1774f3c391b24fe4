/*
 * Serializable subscription offer with descriptive text, a display order and two BigDecimal
 * prices.
 */
package com.aa.swipe.model

import com.aa.swipe.network.domains.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * The price fields name BigDecimalSerializer explicitly, since kotlinx.serialization has no
 * built-in BigDecimal support.
 */
@Serializable
data class Subscription(
    val duration: Int,
    val displayOrder: Int,
    val description: String,
    val unitDescription: String,
    @Serializable(with = BigDecimalSerializer::class)
    val unitPrice: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val totalPrice: BigDecimal
) : BaseModel()
