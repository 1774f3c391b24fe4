package discovery

import com.aa.swipe.rate_card.SourceOrigin

/**
 * The source origins that count as the discovery deck: swipes and likes from them are counted,
 * their likes are tracked as discovery likes, and only they may open the super-like modal.
 */
object DiscoverySourceConfig {
    private val deckOrigins: Set<SourceOrigin> =
        setOf(SourceOrigin.MAIN, SourceOrigin.MAIN_SOCIAL, SourceOrigin.DISCOVERY, SourceOrigin.SWIPE_PROFILE)

    /** Origins from which the super-like modal may show. */
    val eligibleOrigins: Set<SourceOrigin> get() = deckOrigins

    fun discoverySources(): Set<SourceOrigin> = deckOrigins

    fun swipeCountOrigins(): Set<SourceOrigin> = deckOrigins

    fun likeCountOrigins(): Set<SourceOrigin> = deckOrigins
}
