package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import kotlinx.serialization.Serializable

/**
 * Two offers are equal only when every field matches, so equals and hashCode below must cover the
 * same fields in step.
 */
@Serializable
class PackageOfferDetails @JvmOverloads constructor(
    val banner: OfferBanner? = null,
    val offerType: OfferType? = null,
    /**
     * The total renewal price of the package
     */
    val renewalPrice: Double,
    /**
     * The price per unit of this offer
     */
    val renewalPricePerUnit: Double? = null,
    /**
     * The unique identifier of the offer
     */
    val offerId: String? = null,
    /**
     * Signature of the offer
     */
    val signature: String? = null,
    /**
     * The time of the offer
     */
    val timeStamp: Long? = null,
    /**
     * key Id of the public key
     */
    val keyId: String? = null,
    /**
     * Nonce used to generate the signature
     */
    val nonce: String? = null,
    /**
     * The Id of promo code associated with the offer
     */
    val promoId: String? = null,
    /**
     * The discount ratio of the renewal price
     */
    val discountRatio: Double? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PackageOfferDetails) return false

        if (banner != other.banner) return false
        if (offerType != other.offerType) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode, which hashes the bit pattern.
        if (renewalPrice.compareTo(other.renewalPrice) != 0) return false
        // compared as objects, not by IEEE 754 rules
        if ((renewalPricePerUnit as Any?) != (other.renewalPricePerUnit as Any?)) return false
        if (offerId != other.offerId) return false
        if (signature != other.signature) return false
        if (timeStamp != other.timeStamp) return false
        if (keyId != other.keyId) return false
        if (nonce != other.nonce) return false
        if (promoId != other.promoId) return false
        // Compared as objects, the same as renewalPricePerUnit: NaN equals NaN, and 0.0 differs
        // from -0.0.
        if ((discountRatio as Any?) != (other.discountRatio as Any?)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. Each step multiplies by 31, so field order changes the result. With
        // banner null and an offerType hash of 5, the result is 31*0 + 5 = 5 before renewalPrice
        // is mixed in.
        var result = banner?.hashCode() ?: 0
        result = 31 * result + (offerType?.hashCode() ?: 0)
        result = 31 * result + renewalPrice.hashCode()
        result = 31 * result + (renewalPricePerUnit?.hashCode() ?: 0)
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        result = 31 * result + (keyId?.hashCode() ?: 0)
        result = 31 * result + (nonce?.hashCode() ?: 0)
        result = 31 * result + (promoId?.hashCode() ?: 0)
        result = 31 * result + (discountRatio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageOfferDetails(banner=$banner, offerType=$offerType, renewalPrice=$renewalPrice," +
                " renewalPricePerUnit=$renewalPricePerUnit," +
                " offerId=$offerId," +
                " signature=$signature," +
                " timeStamp=$timeStamp," +
                " keyId=$keyId," +
                " nonce=$nonce," +
                " promoId=$promoId," +
                " discountRatio=$discountRatio)"
    }
}
