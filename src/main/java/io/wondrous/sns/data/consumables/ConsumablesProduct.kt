/*
 * Holds one consumable product's catalog data, including its cost, promotion and boost settings,
 * in a data class that can be used wherever a Product is expected.
 */
package io.wondrous.sns.data.consumables

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.SnsProductPromotion

/**
 * Only constructor values count toward equals, hashCode and copy, and quantity is 1 unless a
 * caller passes another count.
 */
data class ConsumablesProduct(
    override val id: String,
    val productSku: String,
    val name: String,
    val description: String?,
    val categories: Set<String>,
    val category: ConsumablesProductCategory,
    val categoryType: ConsumablesProductCategoryType,
    val boostType: ConsumablesBoostType,
    val requiresAny: Set<String>,
    val boostValue: Int?,
    val boostDuration: Int?,
    val experienceMultiplier: Float?,
    val promotion: SnsProductPromotion,
    override val purchaseValue: CurrencyAmount,
    override val exchangeValue: CurrencyAmount,
    override val humanReadableCost: String,
    override val productImageUrl: String,
    val quantity: Int = 1
) : Product {
    /**
     * Because this is declared in the body, it can change after construction and is left out of
     * equals, hashCode, toString and copy, so a copy starts with null.
     */
    override var upsellText: String? = null
}
