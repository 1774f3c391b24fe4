/*
 * Holds the request body for adding a payment method, serialized with kotlinx.serialization. Every
 * field is nullable and defaults to null, so callers can set any subset, and @JvmOverloads gives
 * Java callers constructors for each leading prefix of the arguments. equals and hashCode use all
 * seven fields in the same order, so equal requests hash alike.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.PaymentTypeRequest
import kotlinx.serialization.Serializable

@Serializable
class PaymentMethodsPostRequest @JvmOverloads constructor(
  val paymentType: PaymentTypeRequest? = null,

  val paymentToken: String? = null,

  val firstName: String? = null,

  val lastName: String? = null,

  val countryCode: Long? = null,

  val postalCode: String? = null,

  val isExpressCheckoutEligible: Boolean? = null
) {
  /**
   * Two requests are equal only when every field matches by its own equals, with null matching
   * only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentMethodsPostRequest) return false
    if (this.paymentType != other.paymentType) return false
    if (this.paymentToken != other.paymentToken) return false
    if (this.firstName != other.firstName) return false
    if (this.lastName != other.lastName) return false
    if (this.countryCode != other.countryCode) return false
    if (this.postalCode != other.postalCode) return false
    if (this.isExpressCheckoutEligible != other.isExpressCheckoutEligible) return false

    return true
  }

  /**
   * Each null field adds 0 before the next multiply by 31. For example, if every field is null the
   * result is 0, and if only paymentType is set with hash h the result is h times 31 to the sixth
   * power.
   */
  override fun hashCode(): Int {
    var result = this.paymentType?.hashCode() ?: 0
    result = 31 * result + (this.paymentToken?.hashCode() ?: 0)
    result = 31 * result + (this.firstName?.hashCode() ?: 0)
    result = 31 * result + (this.lastName?.hashCode() ?: 0)
    result = 31 * result + (this.countryCode?.hashCode() ?: 0)
    result = 31 * result + (this.postalCode?.hashCode() ?: 0)
    result = 31 * result + (this.isExpressCheckoutEligible?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints every field value as it stands, with null shown as the word null.
   */
  override fun toString(): String =
    "PaymentMethodsPostRequest(paymentType=${this.paymentType}, paymentToken=${this.paymentToken}, firstName=${this.firstName}, lastName=${this.lastName}, countryCode=${this.countryCode}, postalCode=${this.postalCode}, isExpressCheckoutEligible=${this.isExpressCheckoutEligible})"
}
