/*
 * Sealed contract for discovery feed entries, adding name, source and offer types to an id;
 * implementers must sit in this package and module.
 */
package com.aa.swipe.v3.discovery.domain.model

import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

sealed interface DiscoveryItem : Identifiable {
    val sourceOrigin: SourceOrigin

    val sourceEvent: SourceEvent

    val offerTypes: List<OfferType>

    val name: String
}
