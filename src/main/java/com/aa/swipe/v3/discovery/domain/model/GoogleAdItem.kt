/*
 * Wraps a loaded native ad as a discovery feed entry whose id comes from the ad, with a fixed
 * name, the Ad source origin and no offer types; buildTrackingParams derives a tracking map from
 * the ad.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.ads.core.NativeAd
import app.interstitial.model.PromoButton
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class GoogleAdItem(
    val loadedAd: NativeAd,
    val showRemoveAds: Boolean,
) : DiscoveryItem {
    private val buttons: List<PromoButton> = emptyList()
    override val id: String = loadedAd.id
    override val name: String = NAME
    override val sourceEvent: SourceEvent = SourceEvent.UNKNOWN
    override val sourceOrigin: SourceOrigin = SourceOrigin.Ad
    override val offerTypes: List<OfferType> = emptyList()

    /**
     * AdUnit, AdProvider and AppAdId are always added and InteractionType only when given, so a
     * null argument yields three entries and a non-null one yields four.
     */
    fun buildTrackingParams(interactionType: String? = null): Map<String, String> {
        return buildMap {
            put("AdUnit", loadedAd.adUnit)
            put("AdProvider", loadedAd.providerName)
            put("AppAdId", loadedAd.id)
            if (interactionType != null) put("InteractionType", interactionType)
        }
    }

    companion object {
        const val NAME = "GoogleAd"
    }
}
