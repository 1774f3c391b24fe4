/*
 * Holds a decoded promo data result as an immutable kotlinx.serialization model. Fields without
 * defaults, such as the numeric, boolean and flat-rate values, must appear in the input, while
 * nullable fields default to null when absent.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class GetPromoDataResult @JvmOverloads constructor(
    val returnValue: Int,
    val promoId: String? = null,
    val promoOfferTypeId: Int,
    val initialDaysExtension: Int,
    val defaultDiscountPrct: Double,
    val defaultDiscountAmt: Double,
    val freeTrialProductId: Int? = null,
    val freeTrialDays: Int? = null,
    val items: List<GetPromoDataItem>? = null,
    val prodFeatureList: String? = null,
    val skipRateCard: Boolean,
    val isDefaultPackageBundled: Boolean,
    val defaultPackageMonths: Int? = null,
    @Serializable(with = InstantSerializer::class)
    val basePromoEndDate: Instant? = null,
    val isFlatRatePromo: Boolean,
    val flatRateProductMonths: Int,
    val flatRateProductIsPremium: Boolean,
    val flatRateProductAmount: Double,
    val promoFeatures: List<Int>? = null,
    val onlyAppliesToAddOns: Boolean,
    val isItemized: Boolean,
    @Serializable(with = OfferType.Serializer::class)
    val offerType: OfferType? = null
)
