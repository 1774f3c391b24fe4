/*
 * Models a rate card read from JSON with Moshi. The @Json names give the wire keys, several of
 * which differ from the property names.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * For example, the key "impressionId" fills rateCardImpressionId and "features" fills
 * premiumFeatures. Parameters with defaults may be left out of the JSON; type then falls back to
 * RateCardPackageType.Unknown.
 */
@JsonClass(generateAdapter = true)
class RateCard(
    @Json(name = "impressionId")
    val rateCardImpressionId: String,
    @Json(name = "header")
    val rateCardHeader: RateCardHeader,
    @Json(name = "features")
    val premiumFeatures: Array<PremiumFeature>?,
    @Json(name = "packages")
    val packages: List<Package>,
    @Json(name = "offerEndDateTimeUtc")
    val offerEndDateTimeUtc: Date? = null,
    @Json(name = "bannerUrl")
    val bannerUrl: String? = null,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "legal")
    val rateCardLegal: RateCardLegal?,
    @Json(name = "payment")
    val payment: Payment?,
    @Json(name = "ctaText")
    val ctaText: String? = null,
    @Json(name = "type")
    val type: RateCardPackageType = RateCardPackageType.Unknown,
) : BaseModel()
