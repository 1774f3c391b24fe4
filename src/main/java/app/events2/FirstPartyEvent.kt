package app.events2

/**
 * A badge of an event that the app itself co-promotes (its badge id is in the first-party set).
 */
data class FirstPartyEvent(
    val type: EventType2,
    val badge: String,
)
