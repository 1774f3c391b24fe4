/*
 * Models one subscription entry from a billing subscriptions response, decoded and encoded with
 * kotlinx.serialization. Dates go through InstantSerializer into kotlin.time.Instant, and
 * enum-typed fields use their enums' serializers. Every nullable field defaults to null, so it may
 * be missing from the input. Non-null fields without defaults, such as prices, currency codes and
 * both account ids, must be present or decoding fails.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import com.e2p.network._openapigen.billingpresentation._enum.PaymentMethodTypeId
import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionsProductFeatureType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionsGetResponseItem @JvmOverloads constructor(
  public val isCurrentlyActive: Boolean,
  public val months: Int,
  @Serializable
  public val featureType: SubscriptionsProductFeatureType? = null,
  @Serializable(with = InstantSerializer::class)
  public val beginDate: Instant? = null,
  @Serializable(with = InstantSerializer::class)
  public val endDate: Instant? = null,
  public val externalProductId: String,
  public val renewalPrice: Float,
  public val localRenewalPrice: Float,
  public val isoCurrencyCode: String,
  public val localIsoCurrencyCode: String,
  public val currencyCulture: String,
  public val isAutoRenewActive: Boolean,
  @Serializable(with = InstantSerializer::class)
  public val renewalCancellationDate: Instant? = null,
  public val acctDtlId: Int,
  public val acctDtlIdInt64: Long,
  @Serializable
  public val paymentMethodType: PaymentMethodTypeId? = null,
  public val prodBundleTypeId: Long? = null,
  @Serializable
  public val durationUnit: DurationUnitType? = null,
  public val durationLength: Float? = null,
  public val salesPrice: Float,
  public val localSalesPrice: Float,
  public val ucbExternalTransactionId: String? = null,
  public val isGoogleAlternativeBilling: Boolean
)
