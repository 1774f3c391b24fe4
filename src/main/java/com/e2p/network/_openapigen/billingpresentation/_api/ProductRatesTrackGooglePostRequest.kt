/*
 * Carries a serializable request that posts a list of product rate items for one area, optionally
 * tagged with a rate card key, a reference id and a type. Equality and hashing cover all five
 * fields, with nulls compared directly and hashed as 0, so two requests built from the same values
 * match.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductRatesTrackRateCardType
import kotlinx.serialization.Serializable

@Serializable
public class ProductRatesTrackGooglePostRequest @JvmOverloads constructor(
    public val rateCardKey: Int? = null,
    public val rateCardRefId: String? = null,
    public val areaId: String,
    public val productRates: List<ProductRatesTrackGooglePostRequestItem>,
    public val rateCardType: ProductRatesTrackRateCardType? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductRatesTrackGooglePostRequest) {
            return false
        }
        if (rateCardKey != other.rateCardKey) {
            return false
        }
        if (rateCardRefId != other.rateCardRefId) {
            return false
        }
        if (areaId != other.areaId) {
            return false
        }
        if (productRates != other.productRates) {
            return false
        }
        return rateCardType == other.rateCardType
    }

    override fun hashCode(): Int {
        var result = rateCardKey?.hashCode() ?: 0
        result = result * 31 + (rateCardRefId?.hashCode() ?: 0)
        result = result * 31 + areaId.hashCode()
        result = result * 31 + productRates.hashCode()
        result = result * 31 + (rateCardType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProductRatesTrackGooglePostRequest(rateCardKey=$rateCardKey, rateCardRefId=$rateCardRefId, " +
            "areaId=$areaId, productRates=$productRates, rateCardType=$rateCardType)"
}
