/*
 * Describes one subscription entry as a kotlinx.serialization data class, mapping each JSON key to
 * a property through its SerialName. Enum-typed fields decode through each enum's own nested
 * Serializer, and the date fields decode to kotlin.time.Instant through the shared
 * InstantSerializer. Nullable properties default to null, so their keys may be absent from the
 * payload. Non-null properties have no default, so their keys must be present when decoding.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.DurationUnitType
import com.e2p.network._openapigen.subscription._enum.PaymentMethodTypeId
import com.e2p.network._openapigen.subscription._enum.SubscriptionsProductFeatureType

import kotlin.time.Instant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default kotlinx.serialization settings, decoding fails with a MissingFieldException if any
 * key without a default is missing, such as months, either price pair, isAutoRenewActive or both
 * account ids. Keys that are left at their default are omitted when encoding, unless the Json
 * instance sets encodeDefaults.
 */
@Serializable
data class SubscriptionsGetResponseItem @JvmOverloads constructor (

    @SerialName(value = "isCurrentlyActive")
    val isCurrentlyActive: Boolean,

    @SerialName(value = "months")
    val months: Int,

    @SerialName(value = "featureType")
    @Serializable(with = SubscriptionsProductFeatureType.Serializer::class)
    val featureType: SubscriptionsProductFeatureType? = null,

    @SerialName(value = "beginDate")
    @Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    val beginDate: Instant? = null,

    @SerialName(value = "endDate")
    @Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    val endDate: Instant? = null,

    @SerialName(value = "externalProductId")
    val externalProductId: String? = null,

    @SerialName(value = "renewalPrice")
    val renewalPrice: Double,

    @SerialName(value = "localRenewalPrice")
    val localRenewalPrice: Double,

    @SerialName(value = "isoCurrencyCode")
    val isoCurrencyCode: String? = null,

    @SerialName(value = "localIsoCurrencyCode")
    val localIsoCurrencyCode: String? = null,

    @SerialName(value = "currencyCulture")
    val currencyCulture: String? = null,

    @SerialName(value = "isAutoRenewActive")
    val isAutoRenewActive: Boolean,

    @SerialName(value = "renewalCancellationDate")
    @Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    val renewalCancellationDate: Instant? = null,

    @SerialName(value = "acctDtlId")
    val acctDtlId: Int,

    @SerialName(value = "acctDtlIdInt64")
    val acctDtlIdInt64: Long,

    @SerialName(value = "paymentMethodType")
    @Serializable(with = PaymentMethodTypeId.Serializer::class)
    val paymentMethodType: PaymentMethodTypeId? = null,

    @SerialName(value = "prodBundleTypeId")
    val prodBundleTypeId: Int? = null,

    @SerialName(value = "durationUnit")
    @Serializable(with = DurationUnitType.Serializer::class)
    val durationUnit: DurationUnitType? = null,

    @SerialName(value = "durationLength")
    val durationLength: Double? = null,

    @SerialName(value = "salesPrice")
    val salesPrice: Double,

    @SerialName(value = "localSalesPrice")
    val localSalesPrice: Double

)
