package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ### Interstitial Requests
 *
 * The first five fields are required; the rest are optional and default to null.
 */
@Serializable
data class PreviewInterstitialRequest @JvmOverloads constructor(

    @SerialName("darkModeEnabled") val darkModeEnabled: kotlin.Boolean,

    @SerialName("showDisabledInterstitials") val showDisabledInterstitials: kotlin.Boolean,

    @SerialName("userId") val userId: Int,

    @SerialName("siteCode") val siteCode: Int,

    @SerialName("webCheckoutEnabled") val webCheckoutEnabled: kotlin.Boolean,

    @SerialName("language") val language: String? = null,

    @SerialName("catalogSource") val catalogSource: CatalogSource? = null,

    @SerialName("catalogType") val catalogType: CatalogType? = null,

    @SerialName("clientAppVersion") val clientAppVersion: Version? = null,

    @SerialName("isoCurrencyCode") val isoCurrencyCode: String? = null,

    @SerialName("countryCode") val countryCode: String? = null,

    @SerialName("currencySymbol") val currencySymbol: String? = null,

    @SerialName("areaId") val areaId: Int? = null,

    @SerialName("sourceEvent") val sourceEvent: kotlin.String? = null

) {

}
