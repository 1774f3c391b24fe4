/*
 * A list of events with an optional nextToken that defaults to null.
 */
package app.event

data class EventsPage(
    val events: List<Event>,
    val nextToken: String? = null,
)
