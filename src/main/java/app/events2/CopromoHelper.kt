package app.events2

/**
 * An event is co-promoted when it carries a first-party badge.
 */
object CopromoHelper {
    fun isCopromo(badges: List<FirstPartyEvent>): Boolean =
        badges.any { it.type == EventType2.FIRST_PARTY_EVENT }
}
