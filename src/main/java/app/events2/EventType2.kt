package app.events2

/**
 * Kind of badge an event carries.
 */
enum class EventType2 {
    FIRST_PARTY_EVENT,
}
