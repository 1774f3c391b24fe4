/*
 * Holds one decoded status record with prices, dates, flags and identifiers, built by
 * kotlinx.serialization from encoded input. Each Instant field is read and written through
 * InstantSerializer rather than the default encoding. Fields with defaults may be absent from the
 * input, while the rest must be present.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DisplayUserStatusResult @JvmOverloads constructor(
    public val returnValue: Int,
    public val description: kotlin.String? = null,
    public val descr: kotlin.String? = null,
    public val salesPrice: Double,
    public val localizedSalesPrice: Double,
    public val renewalPrice: Double,
    public val localizedRenewalPrice: Double,
    @Serializable(with = InstantSerializer::class)
    public val beginDate: kotlin.time.Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val beginDt: kotlin.time.Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val endDate: kotlin.time.Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val endDt: kotlin.time.Instant? = null,
    public val billable: kotlin.Boolean? = null,
    public val renewable: kotlin.Boolean,
    public val acctDtlID: Long,
    public val linksToFreeTrial: kotlin.Boolean,
    public val isBaseFeature: kotlin.Boolean,
    public val requiresBaseFeature: kotlin.Boolean,
    public val prodDtlID: Int,
    public val prodBundleTypeId: Int? = null,
    public val renewalCnt: Int,
    public val prodAttributeMask: Long,
    @Serializable(with = InstantSerializer::class)
    public val cancelDate: kotlin.time.Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val cancelDt: kotlin.time.Instant? = null,
    public val isoCurrencyCode: kotlin.String? = null,
    public val localizedISOCurrencyCode: kotlin.String? = null,
    public val currencyCulture: kotlin.String? = null,
    public val prodFeatureID: Int,
    public val luProdFeatureID: Int,
    public val months: Int,
    public val initialDays: Int,
    public val duration: DurationData? = null,
    public val offlinePaymentMethodID: Int? = null,
    public val externalProductId: kotlin.String? = null,
    public val lastTrxID: Int,
    public val paymentMethodTypeID: Int,
    public val acctOrderId: Int,
    public val ucbExternalTransactionId: kotlin.String? = null
) {
    // The empty companion is where the serialization plugin places serializer(), and it lets
    // extension functions be declared on it.
    public companion object
}
