/*
 * Holds one serializable response page of product rate items, with a total count and an optional
 * page size. Instances compare by value over all three fields, so equals, hashCode and toString
 * agree.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class ProductRateDetailResponse @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<ProductRatesV2GetResponseItem>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductRateDetailResponse) {
            return false
        }
        if (maxResults != other.maxResults) {
            return false
        }
        if (totalItems != other.totalItems) {
            return false
        }
        if (items != other.items) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null maxResults hashes as 0, so with totalItems 5 the running value is 0*31+5 = 5
        // before the list hash is folded in; Int overflow wraps silently.
        var result = maxResults?.hashCode() ?: 0
        result = result * 31 + totalItems
        result = result * 31 + items.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductRateDetailResponse(maxResults=$maxResults, totalItems=$totalItems, items=$items)"
}
