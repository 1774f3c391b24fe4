/*
 * Holds a serializable payment method with optional type, masked number and expiry fields plus a
 * required express-checkout flag, and compares by value. equals, hashCode and toString all cover
 * the same five properties, so instances with equal fields are equal and hash alike.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.PaymentMethodTypeId
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmOverloads

/**
 * Only isExpressCheckoutEligible lacks a default, so every generated overload still requires it.
 */
@Serializable
class OkCupidPaymentMethod @JvmOverloads constructor(
    
        val paymentMethodType: PaymentMethodTypeId? = null,
    
        val maskedNumber: String? = null,
    
        val expiryMonth: Int? = null,
    
        val expiryYear: Int? = null,
    
        val isExpressCheckoutEligible: Boolean) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OkCupidPaymentMethod) return false

    return paymentMethodType == other.paymentMethodType &&
           maskedNumber == other.maskedNumber &&
           expiryMonth == other.expiryMonth &&
           expiryYear == other.expiryYear &&
           isExpressCheckoutEligible == other.isExpressCheckoutEligible
  }

  override fun hashCode(): Int {
    // A null field adds 0, and each step multiplies by 31 first, so field order matters. With all
    // nulls and false the result is 1237, the hash of false.
    var result = paymentMethodType?.hashCode() ?: 0
      result = 31 * result + (maskedNumber?.hashCode() ?: 0)
      result = 31 * result + (expiryMonth?.hashCode() ?: 0)
      result = 31 * result + (expiryYear?.hashCode() ?: 0)
      result = 31 * result + isExpressCheckoutEligible.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("OkCupidPaymentMethod(")
      // Null properties print as the text null.
      sb.append("paymentMethodType=$paymentMethodType, ")
      sb.append("maskedNumber=$maskedNumber, ")
      sb.append("expiryMonth=$expiryMonth, ")
      sb.append("expiryYear=$expiryYear, ")
      sb.append("isExpressCheckoutEligible=$isExpressCheckoutEligible")
    sb.append(")")

    return sb.toString()
  }
}
