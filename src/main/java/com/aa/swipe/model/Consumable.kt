/*
 * Serializable record of one consumable line: count, descriptions, display order, and unit and
 * total prices, with both prices carried as BigDecimal through BigDecimalSerializer.
 */
package com.aa.swipe.model

import com.aa.swipe.network.domains.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
class Consumable(
    val count: Int,
    val groupDescription: String?,
    val displayOrder: Int,
    val description: String?,
    val unitDescription: String?,
    @Serializable(with = BigDecimalSerializer::class)
    val unitPrice: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val totalPrice: BigDecimal,
): BaseModel()
