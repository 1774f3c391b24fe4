/*
 * Models one billing transaction from the billing presentation API as an immutable data class that
 * kotlinx.serialization can decode and encode. Whether a field is required or optional depends
 * only on whether its constructor parameter has a default, and both timestamps use
 * InstantSerializer rather than the built-in handling.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.PaymentMethodBaseTypeEnum
import com.e2p.network._openapigen.billingpresentation._enum.PaymentMethodDetailType
import com.e2p.network._openapigen.billingpresentation._enum.TransactionStatusType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class TransactionResponseItem @JvmOverloads constructor(
    public val transactionId: Int,
    public val confirmationNumber: String? = null,
    public val last4OfCreditCard: String? = null,
    public val totalAmountIncludingTax: Float? = null,
    public val tax: Float? = null,
    @Serializable(with = InstantSerializer::class)
    public val transactionDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val paidThrough: Instant? = null,
    public val renewalAmountIncludingTax: Float? = null,
    public val renewalTax: Float? = null,
    public val isFreeTrial: Boolean? = null,
    public val isoCurrencyCode: String? = null,
    public val promoId: String? = null,
    public val paymentMethodBaseType: PaymentMethodBaseTypeEnum? = null,
    public val paymentMethodDetailType: PaymentMethodDetailType? = null,
    public val trackingId: String? = null,
    public val discountApplied: Boolean,
    public val discountAppliedToRenewal: Boolean,
    public val transactionStatus: TransactionStatusType? = null,
    public val isMembershipUpgrade: Boolean,
    public val refundAmount: Float,
    public val installmentSalesTaxAmount: Float? = null,
    public val installmentSalesAmountInclTax: Float? = null,
    public val installmentRenewalTaxAmount: Float? = null,
    public val installmentRenewalAmountInclTax: Float? = null,
    public val numberOfInstallments: Int,
    public val numberOfRenewalInstallments: Int,
)
