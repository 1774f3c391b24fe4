/*
 * Carries a product's regular single and total prices, per-item and total savings, a savings
 * percentage and an optional savings type (null by default) as a kotlinx-serializable value.
 * Equality and hashing cover all six fields, so two instances are equal only when every value
 * matches.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductSavingsType

import kotlinx.serialization.Serializable

@Serializable
public class ProductSaving @JvmOverloads constructor(
    public val regularPriceSingle: Float,
    public val regularPriceTotal: Float,
    public val savingsPerSingle: Float,
    public val savingsTotal: Float,
    public val percentSavings: Float,
    public val productSavingsType: ProductSavingsType? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSaving) return false

        // Floats are compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs
        // from -0.0f. This agrees with Float.hashCode, which keeps equals and hashCode consistent.
        if (regularPriceSingle.compareTo(other.regularPriceSingle) != 0) return false
        if (regularPriceTotal.compareTo(other.regularPriceTotal) != 0) return false
        if (savingsPerSingle.compareTo(other.savingsPerSingle) != 0) return false
        if (savingsTotal.compareTo(other.savingsTotal) != 0) return false
        if (percentSavings.compareTo(other.percentSavings) != 0) return false
        if (productSavingsType != other.productSavingsType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = regularPriceSingle.hashCode()
        result = 31 * result + regularPriceTotal.hashCode()
        result = 31 * result + savingsPerSingle.hashCode()
        result = 31 * result + savingsTotal.hashCode()
        result = 31 * result + percentSavings.hashCode()
        // A null type adds 0, so the hash stays defined when the optional type is absent.
        result = 31 * result + (productSavingsType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ProductSaving(" +
            "regularPriceSingle=$regularPriceSingle, " +
            "regularPriceTotal=$regularPriceTotal, " +
            "savingsPerSingle=$savingsPerSingle, " +
            "savingsTotal=$savingsTotal, " +
            "percentSavings=$percentSavings, " +
            "productSavingsType=$productSavingsType)"
}
