/*
 * Holds one transaction record that kotlinx.serialization decodes from JSON, with value equality,
 * hashing and a readable string written out by hand. Decoding fills each constructor parameter
 * from the key of the same name. Keys for parameters with defaults may be absent and become null.
 * A missing key for transactionId, discountApplied, discountAppliedToRenewal, isMembershipUpgrade,
 * refundAmount or either installment count makes decoding fail. The two date fields are decoded
 * through InstantSerializer, and equals and hashCode read the same 26 properties in the same
 * order.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.subscription._enum.PaymentMethodBaseType
import com.e2p.network._openapigen.subscription._enum.PaymentMethodDetailType
import com.e2p.network._openapigen.subscription._enum.TransactionStatusType
import kotlin.jvm.JvmOverloads
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@OptIn(ExperimentalTime::class)
@Serializable
public class TransactionsTransactionResponseItem @JvmOverloads public constructor(public val transactionId: Int, public val confirmationNumber: String? = null, public val last4OfCreditCard: String? = null, public val totalAmountIncludingTax: Double? = null, public val tax: Double? = null, @Serializable(with = InstantSerializer::class)
public val transactionDate: Instant? = null, @Serializable(with = InstantSerializer::class)
public val paidThrough: Instant? = null, public val renewalAmountIncludingTax: Double? = null, public val renewalTax: Double? = null, public val isFreeTrial: Boolean? = null, public val isoCurrencyCode: String? = null, public val promoId: String? = null, public val paymentMethodBaseType: PaymentMethodBaseType? = null, public val paymentMethodDetailType: PaymentMethodDetailType? = null, public val trackingId: String? = null, public val discountApplied: Boolean, public val discountAppliedToRenewal: Boolean, public val transactionStatus: TransactionStatusType? = null, public val isMembershipUpgrade: Boolean, public val refundAmount: Double, public val installmentSalesTaxAmount: Double? = null, public val installmentSalesAmountInclTax: Double? = null, public val installmentRenewalTaxAmount: Double? = null, public val installmentRenewalAmountInclTax: Double? = null, public val numberOfInstallments: Int, public val numberOfRenewalInstallments: Int) {
  /**
   * Returns at the first property that differs, after a reference shortcut and a type check. The
   * class is final, so the is-check cannot match a subclass and equality stays symmetric.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransactionsTransactionResponseItem) return false
    if (transactionId != other.transactionId) return false
    if (confirmationNumber != other.confirmationNumber) return false
    if (last4OfCreditCard != other.last4OfCreditCard) return false
    // Nullable doubles are compared as boxed objects, matching hashCode
    if ((totalAmountIncludingTax as Any?) != other.totalAmountIncludingTax) return false
    // Because of the cast, != calls Double.equals instead of the IEEE comparison. So two NaN taxes
    // count as equal, and 0.0 differs from -0.0.
    if ((tax as Any?) != other.tax) return false
    // Both dates compare with Instant.equals, which agrees with the Instant.hashCode used for them
    // in hashCode.
    if (transactionDate != other.transactionDate) return false
    if (paidThrough != other.paidThrough) return false
    if ((renewalAmountIncludingTax as Any?) != other.renewalAmountIncludingTax) return false
    if ((renewalTax as Any?) != other.renewalTax) return false
    if (isFreeTrial != other.isFreeTrial) return false
    if (isoCurrencyCode != other.isoCurrencyCode) return false
    if (promoId != other.promoId) return false
    if (paymentMethodBaseType != other.paymentMethodBaseType) return false
    if (paymentMethodDetailType != other.paymentMethodDetailType) return false
    if (trackingId != other.trackingId) return false
    if (discountApplied != other.discountApplied) return false
    if (discountAppliedToRenewal != other.discountAppliedToRenewal) return false
    if (transactionStatus != other.transactionStatus) return false
    if (isMembershipUpgrade != other.isMembershipUpgrade) return false
    // compareTo gives the same results as the boxed comparisons above for this non-null field: NaN
    // matches NaN and -0.0 differs from 0.0. That keeps it consistent with refundAmount.hashCode()
    // below.
    if (refundAmount.compareTo(other.refundAmount) != 0) return false
    if ((installmentSalesTaxAmount as Any?) != other.installmentSalesTaxAmount) return false
    if ((installmentSalesAmountInclTax as Any?) != other.installmentSalesAmountInclTax) return false
    if ((installmentRenewalTaxAmount as Any?) != other.installmentRenewalTaxAmount) return false
    if ((installmentRenewalAmountInclTax as Any?) != other.installmentRenewalAmountInclTax) return false
    if (numberOfInstallments != other.numberOfInstallments) return false
    if (numberOfRenewalInstallments != other.numberOfRenewalInstallments) return false
    return true
  }  public override fun hashCode(): Int {
    // Starts from the raw transactionId, then for each property multiplies by 31 and adds that
    // property's hash, with null adding 0. For example, transactionId 5 with a null
    // confirmationNumber gives 155 after the next line. Int overflow simply wraps, which is
    // harmless for a hash.
    var result = transactionId
    result = 31 * result + (confirmationNumber?.hashCode() ?: 0)
    result = 31 * result + (last4OfCreditCard?.hashCode() ?: 0)
    // Double.hashCode is derived from the value's bits, so the equal-under-equals cases above also
    // hash alike.
    result = 31 * result + (totalAmountIncludingTax?.hashCode() ?: 0)
    result = 31 * result + (tax?.hashCode() ?: 0)
    result = 31 * result + (transactionDate?.hashCode() ?: 0)
    result = 31 * result + (paidThrough?.hashCode() ?: 0)
    result = 31 * result + (renewalAmountIncludingTax?.hashCode() ?: 0)
    result = 31 * result + (renewalTax?.hashCode() ?: 0)
    result = 31 * result + (isFreeTrial?.hashCode() ?: 0)
    result = 31 * result + (isoCurrencyCode?.hashCode() ?: 0)
    result = 31 * result + (promoId?.hashCode() ?: 0)
    result = 31 * result + (paymentMethodBaseType?.hashCode() ?: 0)
    result = 31 * result + (paymentMethodDetailType?.hashCode() ?: 0)
    result = 31 * result + (trackingId?.hashCode() ?: 0)
    // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so the flags still change
    // the result when other fields match.
    result = 31 * result + discountApplied.hashCode()
    result = 31 * result + discountAppliedToRenewal.hashCode()
    result = 31 * result + (transactionStatus?.hashCode() ?: 0)
    result = 31 * result + isMembershipUpgrade.hashCode()
    result = 31 * result + refundAmount.hashCode()
    result = 31 * result + (installmentSalesTaxAmount?.hashCode() ?: 0)
    result = 31 * result + (installmentSalesAmountInclTax?.hashCode() ?: 0)
    result = 31 * result + (installmentRenewalTaxAmount?.hashCode() ?: 0)
    result = 31 * result + (installmentRenewalAmountInclTax?.hashCode() ?: 0)
    // Int counts are added as they are, since an Int is its own hash.
    result = 31 * result + numberOfInstallments
    result = 31 * result + numberOfRenewalInstallments
    return result
  }  public override fun toString(): String =
      "TransactionsTransactionResponseItem(transactionId=${transactionId}, confirmationNumber=${confirmationNumber}, last4OfCreditCard=${last4OfCreditCard}, totalAmountIncludingTax=${totalAmountIncludingTax}, tax=${tax}, transactionDate=${transactionDate}, paidThrough=${paidThrough}, renewalAmountIncludingTax=${renewalAmountIncludingTax}, renewalTax=${renewalTax}, isFreeTrial=${isFreeTrial}, isoCurrencyCode=${isoCurrencyCode}, promoId=${promoId}, paymentMethodBaseType=${paymentMethodBaseType}, paymentMethodDetailType=${paymentMethodDetailType}, trackingId=${trackingId}, discountApplied=${discountApplied}, discountAppliedToRenewal=${discountAppliedToRenewal}, transactionStatus=${transactionStatus}, isMembershipUpgrade=${isMembershipUpgrade}, refundAmount=${refundAmount}, installmentSalesTaxAmount=${installmentSalesTaxAmount}, installmentSalesAmountInclTax=${installmentSalesAmountInclTax}, installmentRenewalTaxAmount=${installmentRenewalTaxAmount}, installmentRenewalAmountInclTax=${installmentRenewalAmountInclTax}, numberOfInstallments=${numberOfInstallments}, numberOfRenewalInstallments=${numberOfRenewalInstallments})"
}
