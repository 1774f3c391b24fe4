/*
 * Concrete Product for purchasable packages, adding currency, selection, category and store-SKU
 * data on top of the shared product fields.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount
import java.util.Currency
import java.util.Locale

data class PaymentProduct(
    override val id: String,
    override val upsellText: String?,
    override val humanReadableCost: String = "",
    override val productImageUrl: String? = null,
    override val purchaseValue: CurrencyAmount,
    override val exchangeValue: CurrencyAmount,
    val currency: Currency = Currency.getInstance(Locale.getDefault()),
    val active: Boolean,
    val isDefaultSelected: Boolean = false,
    val discountText: String? = null,
    val categories: List<String>? = null,
    val requiresAny: Set<String>? = null,
    val productSku: String? = null,
    val purchasable: Boolean,
    val storeSku: String? = null
) : Product
