/*
 * Holds the content of a discovery feed interstitial: markdown headline and body, foreground and
 * background image URLs and promo buttons; source fields default to UNKNOWN and offer types to
 * empty.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.interstitial.model.PromoButton
import app.markdown.MarkdownString
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

data class DimensionsIntroductionInterstitial(
    override val name: String,
    val buttons: List<PromoButton>,
    val headline: MarkdownString,
    val body: MarkdownString,
    val imageUrl: String,
    val backgroundImageUrl: String,
    override val sourceEvent: SourceEvent = SourceEvent.UNKNOWN,
    override val sourceOrigin: SourceOrigin = SourceOrigin.UNKNOWN,
    override val offerTypes: List<OfferType> = emptyList(),
) : DiscoveryItem {
    /**
     * Constant, so all instances share one id.
     */
    override val id: String = "DimensionsIntroductionInterstitial"
}
