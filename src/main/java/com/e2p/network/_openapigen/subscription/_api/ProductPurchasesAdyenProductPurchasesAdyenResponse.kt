/*
 * Kotlinx-serializable data class carrying the outcome of a product purchase: transaction status
 * and price, currency, features provisioned, the action performed, and 3-D Secure details.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.PerformedActionType
import com.e2p.network._openapigen.subscription._enum.TransactionStatusType
import kotlinx.serialization.Serializable

/**
 * transactionPrice is the only property without a default, so decoding fails when that key is
 * absent, while every other missing key becomes null.
 */
@Serializable
data class ProductPurchasesAdyenProductPurchasesAdyenResponse @JvmOverloads constructor(
  val transactionId: String? = null,
  val transactionStatus: TransactionStatusType? = null,
  val transactionPrice: Double,
  val isoCurrencyCode: String? = null,
  val addedFeatures: List<ProvisionedFeature>? = null,
  val performedAction: PerformedActionType? = null,
  val confirmationTrackingId: String? = null,
  val threeDSecureActionJson: String? = null,
  val threeDSecureResultCode: String? = null,
  val paymentMethodToken: Int? = null
)
