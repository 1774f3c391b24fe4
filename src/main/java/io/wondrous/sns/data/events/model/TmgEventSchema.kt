package io.wondrous.sns.data.events.model

/**
 * Holds the name and version of an event.
 *
 * Used with [TmgEventBody] to describe the event type and version.
 */
data class TmgEventSchema(
    val eventName: String,
    val version: Int
)
