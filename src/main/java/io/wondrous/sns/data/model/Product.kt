/*
 * Common shape for products; isSpecialOffer returns false unless an implementation overrides it.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount

interface Product {
    val productImageUrl: String?
    val id: String
    val humanReadableCost: String
    val upsellText: String?
    val purchaseValue: CurrencyAmount
    val exchangeValue: CurrencyAmount

    fun isSpecialOffer(): Boolean = false
}
