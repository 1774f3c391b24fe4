package app.dto

/**
 * An event sent by the web view: its type and its data as string pairs (read and written by
 * EventDtoAdapter).
 */
data class EventDto(
    val type: String,
    val data: Map<String, String>,
)
