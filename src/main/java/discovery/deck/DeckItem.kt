package discovery.deck

import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract

/**
 * Core model for items shown in the card deck.
 */
interface DeckItem {
    val id: String

    /**
     * Each item calls the visitor method for its own kind.
     */
    suspend fun accept(
        context: DiscoveryContext,
        visitor: DiscoveryItemVisitorContract,
    )
}
