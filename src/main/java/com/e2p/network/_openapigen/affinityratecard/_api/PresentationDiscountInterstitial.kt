/*
 * Models a discount interstitial as a kotlinx-serializable value in which only siteCode is
 * required and every other field defaults to null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.DisplayTemplate
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.Serializable

@Serializable
public data class PresentationDiscountInterstitial @JvmOverloads constructor(
    public val siteCode: Int,

    public val rateCardType: RequestedRateCardType? = null,

    public val rateCardTypeName: String? = null,

    public val layoutType: DisplayTemplate? = null,

    public val title: DisplayTitle? = null,

    public val banner: DisplayTitle? = null,

    public val features: List<Feature>? = null,

    public val timer: DisplayTimer? = null,

    public val cta: DisplayCta? = null,

    public val promoId: String? = null,
)
