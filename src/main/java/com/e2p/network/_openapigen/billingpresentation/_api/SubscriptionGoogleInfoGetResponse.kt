/*
 * Holds a serializable response of four nullable string fields, each defaulting to null. It
 * hand-writes value equality, a matching hash and a readable text form in place of a data class.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class SubscriptionGoogleInfoGetResponse @JvmOverloads constructor(
    public val productId: String? = null,
    public val packageName: String? = null,
    public val purchaseToken: String? = null,
    public val obfuscatedExternalAccountId: String? = null,
) {

  /**
   * Instances match only when every field is equal by ==, with two nulls counting as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubscriptionGoogleInfoGetResponse) return false

    if (productId != other.productId) return false
    if (packageName != other.packageName) return false
    if (purchaseToken != other.purchaseToken) return false
    if (obfuscatedExternalAccountId != other.obfuscatedExternalAccountId) return false

    return true
  }

  public override fun hashCode(): Int {
    // A null field adds 0, and each step multiplies by 31 before adding the next field, so the
    // order of the fields changes the hash.
    var result = productId?.hashCode() ?: 0
    result = 31 * result + (packageName?.hashCode() ?: 0)
    result = 31 * result + (purchaseToken?.hashCode() ?: 0)
    result = 31 * result + (obfuscatedExternalAccountId?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "SubscriptionGoogleInfoGetResponse(productId=$productId, packageName=$packageName, purchaseToken=$purchaseToken, obfuscatedExternalAccountId=$obfuscatedExternalAccountId)"
}
