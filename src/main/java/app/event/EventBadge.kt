package app.event

/**
 * A partnership badge of an event, by its type id (for example "CO_PROMOTED").
 */
data class EventBadge(
    val type: String,
)
