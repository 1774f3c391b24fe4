package com.aa.swipe.v3.discovery.domain.model

import app.interstitial.model.PromoButton
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Domain model representing the Marriage Timeline interstitial card in the discovery queue.
 *
 * @property buttons List of call-to-action buttons
 * @property name Internal name for the interstitial
 * @property sourceEvent Source event for tracking/analytics
 * @property sourceOrigin Source origin for tracking/analytics
 * @property offerTypes Available offer types
 * @property trackingKey Key used for tracking engagement with this interstitial
 */
data class IxriLinInterstitial(
    val buttons: List<PromoButton>,
    override val name: String = NAME_MARRIAGE_TIMELINE,
    override val sourceEvent: SourceEvent = SourceEvent.UNKNOWN,
    override val sourceOrigin: SourceOrigin = SourceOrigin.UNKNOWN,
    override val offerTypes: List<OfferType> = emptyList(),
    val trackingKey: String = TRACKING_KEY_MARRIAGE_TIMELINE,
) : DiscoveryItem {
    /**
     * Fixed for every instance, even when name and trackingKey hold Future Vision values. As a
     * body property, it is left out of equals, hashCode, toString and copy.
     */
    override val id: String = "IxriLinInterstitial"

    /**
     * The Future Vision pair can be passed as name and trackingKey; the defaults are Marriage
     * Timeline.
     */
    companion object {
        const val TRACKING_KEY_MARRIAGE_TIMELINE = "Marriage Timeline Interstitial"
        const val TRACKING_KEY_FUTURE_VISION = "Future Vision Interstitial"

        const val NAME_MARRIAGE_TIMELINE = "marriage_timeline_interstitial"
        const val NAME_FUTURE_VISION = "future_vision_interstitial"
    }
}
