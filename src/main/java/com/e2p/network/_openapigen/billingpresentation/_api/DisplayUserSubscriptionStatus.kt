/*
 * Holds one user's subscription status as a kotlinx serializable value with value-based equality.
 * It carries dates, prices in two currencies, renewal flags and product identifiers. Because it is
 * a plain class rather than a data class, equals, hashCode and toString are written by hand. All
 * three cover the same 23 constructor properties in declaration order, so any property added or
 * removed must be changed in all three to keep them consistent.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.PaymentMethodTypeId
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Nullable properties default to null and may be absent from serialized input, while the non-null
 * ones have no default and must be present for decoding to succeed. The three Instant properties
 * are read and written through InstantSerializer. JvmOverloads gives Java callers constructor
 * overloads that leave out defaulted parameters.
 */
@Serializable
public class DisplayUserSubscriptionStatus @JvmOverloads constructor(
    public val description: String? = null,

    @Serializable(with = InstantSerializer::class)
    public val endDate: Instant? = null,

    public val isCurrentlyActive: Boolean,

    public val paymentMethodTypeId: PaymentMethodTypeId? = null,

    public val duration: DisplaySubscriptionDuration? = null,

    public val salesPrice: Float,

    public val localSalesPrice: Float,

    public val renewalPrice: Float,

    public val localRenewalPrice: Float,

    @Serializable(with = InstantSerializer::class)
    public val beginDate: Instant? = null,

    public val billable: Boolean,

    public val renewable: Boolean,

    public val acctDtlId: Long,

    @Serializable(with = InstantSerializer::class)
    public val renewalCancellationDate: Instant? = null,

    public val isoCurrencyCode: String,

    public val localIsoCurrencyCode: String,

    public val currencyCulture: String,

    public val prodFeatureType: ProductFeatureType? = null,

    public val months: Long,

    public val externalProductId: String,

    public val prodBundleTypeId: Long? = null,

    public val ucbExternalTransactionId: String? = null,

    public val isGoogleAlternativeBilling: Boolean,
) {

    /**
     * Compares every property in turn and returns false at the first mismatch, so the cheap
     * identity check runs first. The class is final, so the type check accepts only this exact
     * class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayUserSubscriptionStatus) {
            return false
        }
        // After the type check, other is smart-cast to this class, and this alias is used only to
        // read its properties.
        val status = other
        if (this.description != status.description) {
            return false
        }
        if (this.endDate != status.endDate) {
            return false
        }
        if (this.isCurrentlyActive != status.isCurrentlyActive) {
            return false
        }
        if (this.paymentMethodTypeId != status.paymentMethodTypeId) {
            return false
        }
        if (this.duration != status.duration) {
            return false
        }
        // Float.compareTo is used instead of == so that equality matches Float.hashCode. For
        // example, two NaN prices compare as 0 and count as equal, while 0.0f and -0.0f compare as
        // nonzero and count as different. The hash function draws the same lines.
        if (this.salesPrice.compareTo(status.salesPrice) != 0) {
            return false
        }
        if (this.localSalesPrice.compareTo(status.localSalesPrice) != 0) {
            return false
        }
        if (this.renewalPrice.compareTo(status.renewalPrice) != 0) {
            return false
        }
        if (this.localRenewalPrice.compareTo(status.localRenewalPrice) != 0) {
            return false
        }
        if (this.beginDate != status.beginDate) {
            return false
        }
        if (this.billable != status.billable) {
            return false
        }
        if (this.renewable != status.renewable) {
            return false
        }
        if (this.acctDtlId != status.acctDtlId) {
            return false
        }
        if (this.renewalCancellationDate != status.renewalCancellationDate) {
            return false
        }
        if (this.isoCurrencyCode != status.isoCurrencyCode) {
            return false
        }
        if (this.localIsoCurrencyCode != status.localIsoCurrencyCode) {
            return false
        }
        if (this.currencyCulture != status.currencyCulture) {
            return false
        }
        if (this.prodFeatureType != status.prodFeatureType) {
            return false
        }
        if (this.months != status.months) {
            return false
        }
        if (this.externalProductId != status.externalProductId) {
            return false
        }
        if (this.prodBundleTypeId != status.prodBundleTypeId) {
            return false
        }
        if (this.ucbExternalTransactionId != status.ucbExternalTransactionId) {
            return false
        }
        if (this.isGoogleAlternativeBilling != status.isGoogleAlternativeBilling) {
            return false
        }
        return true
    }

    /**
     * Folds each property hash into a running Int with multiplier 31, in the same order as equals.
     * Multiplication wraps on overflow without error. Equal objects therefore always produce equal
     * hashes, because every compared property contributes.
     */
    override fun hashCode(): Int {
        // A null nullable property contributes 0. For example, a null description starts result at
        // 0, so the next step yields just the endDate hash.
        var result = this.description?.hashCode() ?: 0
        result = (31 * result) + (this.endDate?.hashCode() ?: 0)
        // Boolean hashes follow the JVM convention of 1231 for true and 1237 for false, and Long
        // hashes fold the high and low 32 bits together.
        result = (31 * result) + this.isCurrentlyActive.hashCode()
        result = (31 * result) + (this.paymentMethodTypeId?.hashCode() ?: 0)
        result = (31 * result) + (this.duration?.hashCode() ?: 0)
        result = (31 * result) + this.salesPrice.hashCode()
        result = (31 * result) + this.localSalesPrice.hashCode()
        result = (31 * result) + this.renewalPrice.hashCode()
        result = (31 * result) + this.localRenewalPrice.hashCode()
        result = (31 * result) + (this.beginDate?.hashCode() ?: 0)
        result = (31 * result) + this.billable.hashCode()
        result = (31 * result) + this.renewable.hashCode()
        result = (31 * result) + this.acctDtlId.hashCode()
        result = (31 * result) + (this.renewalCancellationDate?.hashCode() ?: 0)
        result = (31 * result) + this.isoCurrencyCode.hashCode()
        result = (31 * result) + this.localIsoCurrencyCode.hashCode()
        result = (31 * result) + this.currencyCulture.hashCode()
        result = (31 * result) + (this.prodFeatureType?.hashCode() ?: 0)
        result = (31 * result) + this.months.hashCode()
        result = (31 * result) + this.externalProductId.hashCode()
        result = (31 * result) + (this.prodBundleTypeId?.hashCode() ?: 0)
        result = (31 * result) + (this.ucbExternalTransactionId?.hashCode() ?: 0)
        result = (31 * result) + this.isGoogleAlternativeBilling.hashCode()
        return result
    }

    /**
     * Lists all properties by name in declaration order. Nested values such as duration and the
     * enums are printed through their own toString.
     */
    override fun toString(): String = "DisplayUserSubscriptionStatus(description=$description, endDate=$endDate, isCurrentlyActive=$isCurrentlyActive, paymentMethodTypeId=$paymentMethodTypeId, duration=$duration, salesPrice=$salesPrice, localSalesPrice=$localSalesPrice, renewalPrice=$renewalPrice, localRenewalPrice=$localRenewalPrice, beginDate=$beginDate, billable=$billable, renewable=$renewable, acctDtlId=$acctDtlId, renewalCancellationDate=$renewalCancellationDate, isoCurrencyCode=$isoCurrencyCode, localIsoCurrencyCode=$localIsoCurrencyCode, currencyCulture=$currencyCulture, prodFeatureType=$prodFeatureType, months=$months, externalProductId=$externalProductId, prodBundleTypeId=$prodBundleTypeId, ucbExternalTransactionId=$ucbExternalTransactionId, isGoogleAlternativeBilling=$isGoogleAlternativeBilling)"
}
