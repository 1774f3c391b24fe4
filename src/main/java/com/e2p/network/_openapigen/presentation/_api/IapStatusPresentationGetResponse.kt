/*
 * Models a serializable response that carries a rate card key and reference id, product rates,
 * signed keys, subscriptions and two purchase statuses. Every field is nullable and defaults to
 * null. kotlinx.serialization reads and writes it, and the class supplies its own value-based
 * equals, hashCode and toString over all seven fields in the same order.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public class IapStatusPresentationGetResponse @JvmOverloads constructor(
  public val rateCardKey: Int? = null,
  public val rateCardRefId: String? = null,
  public val iapProductRates: List<IapStatusPresentationIapProductRate>? = null,
  public val signedKeys: List<SignedKey>? = null,
  public val topSpotPurchasesStatus: IapStatusPresentationTopSpotPurchasesStatus? = null,
  public val subscriptions: List<IapStatusPresentationSubscription>? = null,
  public val superLikePurchasesStatus: IapStatusPresentationSuperLikePurchasesStatus? = null,
) {
  /**
   * Lists compare element by element, so equality of the three list fields depends on their
   * element types' equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IapStatusPresentationGetResponse) return false
    if (rateCardKey != other.rateCardKey) return false
    if (rateCardRefId != other.rateCardRefId) return false
    if (iapProductRates != other.iapProductRates) return false
    if (signedKeys != other.signedKeys) return false
    if (topSpotPurchasesStatus != other.topSpotPurchasesStatus) return false
    if (subscriptions != other.subscriptions) return false
    if (superLikePurchasesStatus != other.superLikePurchasesStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // A null field contributes 0, so an instance with every field null hashes to 0.
    var result = rateCardKey?.hashCode() ?: 0
    result = result * 31 + (rateCardRefId?.hashCode() ?: 0)
    result = result * 31 + (iapProductRates?.hashCode() ?: 0)
    result = result * 31 + (signedKeys?.hashCode() ?: 0)
    result = result * 31 + (topSpotPurchasesStatus?.hashCode() ?: 0)
    result = result * 31 + (subscriptions?.hashCode() ?: 0)
    result = result * 31 + (superLikePurchasesStatus?.hashCode() ?: 0)
    return result
  }

  /**
   * Null fields print as the text null, and lists print through their own toString.
   */
  override fun toString(): String =
    "IapStatusPresentationGetResponse(rateCardKey=$rateCardKey, rateCardRefId=$rateCardRefId, " +
      "iapProductRates=$iapProductRates, signedKeys=$signedKeys, " +
      "topSpotPurchasesStatus=$topSpotPurchasesStatus, subscriptions=$subscriptions, " +
      "superLikePurchasesStatus=$superLikePurchasesStatus)"
}
