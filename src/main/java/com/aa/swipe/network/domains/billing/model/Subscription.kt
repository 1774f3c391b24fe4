/*
 * Holds one billing subscription record for kotlinx.serialization: active and auto-renew flags,
 * begin, end and cancellation dates, product and bundle ids, prices in a base and a local
 * currency, payment method and duration. Every field is nullable with a null default, so a payload
 * that lacks any key still decodes.
 */
package com.aa.swipe.network.domains.billing.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable
import billing.types.DurationUnitCode
import billing.types.PaymentMethodType

/**
 * Date has no built-in kotlinx serializer, so each Date field names UTCDateSerializer explicitly.
 */
@Serializable
data class Subscription(
    val isCurrentlyActive: Boolean? = null,
    val months: Int? = null,
    val featureType: Int? = null,
    @Serializable(with = UTCDateSerializer::class) val beginDate: Date? = null,
    @Serializable(with = UTCDateSerializer::class) val endDate: Date? = null,
    val externalProductId: String? = null,
    val renewalPrice: Float? = null,
    val localRenewalPrice: Float? = null,
    val isoCurrencyCode: String? = null,
    val localIsoCurrencyCode: String? = null,
    val currencyCulture: String? = null,
    val isAutoRenewActive: Boolean? = null,
    @Serializable(with = UTCDateSerializer::class) val renewalCancellationDate: Date? = null,
    val acctDtlId: Int? = null,
    val paymentMethodType: PaymentMethodType? = null,
    val prodBundleTypeId: Int? = null,
    val durationUnit: DurationUnitCode? = null,
    val durationLength: Float? = null,
    val salesPrice: Float? = null,
    val localSalesPrice: Float? = null,
)
