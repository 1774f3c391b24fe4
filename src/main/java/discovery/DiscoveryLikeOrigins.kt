package discovery

import com.aa.swipe.rate_card.SourceOrigin

/**
 * The origins whose attention modal is a discovery like: the Discover deck and the sticker search
 * reached from it. A like there is sent when the modal is left without an answer.
 */
object DiscoveryLikeOrigins {
    fun origins(): Set<SourceOrigin> = setOf(SourceOrigin.DISCOVERY, SourceOrigin.PHOENIX_STICKER_SEARCH)
}
