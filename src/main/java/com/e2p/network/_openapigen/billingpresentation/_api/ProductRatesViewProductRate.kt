/*
 * Holds a product rate's tracking id and pre-selection flag as a kotlinx-serializable value, with
 * equality and hashing over both fields so equal rates match in sets and maps.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class ProductRatesViewProductRate @JvmOverloads constructor(
    public val trackingId: String,
    public val preSelected: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRatesViewProductRate) return false

        if (trackingId != other.trackingId) return false
        if (preSelected != other.preSelected) return false

        return true
    }

    /**
     * Combines both field hashes with the multiplier 31, in step with equals, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = trackingId.hashCode()
        result = 31 * result + preSelected.hashCode()
        return result
    }

    override fun toString(): String = "ProductRatesViewProductRate(" +
            "trackingId=$trackingId, " +
            "preSelected=$preSelected)"
}
