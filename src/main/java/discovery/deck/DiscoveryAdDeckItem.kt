/*
 * Wraps an ad UI model as a deck item with its own id alongside the model. Visiting it always
 * calls the visitor's ad handler.
 */
package discovery.deck

import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract

/** Represents a discovery ad item inserted into the deck. */
data class DiscoveryAdDeckItem(
    override val id: String,
    val model: DiscoveryAdModel,
) : DeckItem {
    override suspend fun accept(
        context: DiscoveryContext,
        visitor: DiscoveryItemVisitorContract,
    ) {
        visitor.visitAd(context, this)
    }
}
