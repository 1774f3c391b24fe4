/*
 * Holds a serializable request body carrying a receipt string, its ReceiptFlowType and optional
 * identifiers, where only enablePrivateMode must be given.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.billingpresentation._enum.ReceiptFlowType
import kotlinx.serialization.Serializable

@Serializable
data class ProvisionIapReceiptPostRequest @JvmOverloads constructor(
  val otherUserId: String? = null,
  val receipt: String? = null,
  val receiptFlowType: ReceiptFlowType? = null,
  val enablePrivateMode: Boolean,
  val rateCardRefId: String? = null,
  val suppressBoostConsumption: Boolean? = null,
  val promoId: String? = null)
