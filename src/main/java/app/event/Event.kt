/*
 * Holds one event's display data; start and end times are plain strings read alongside an IANA
 * zone id, and optional links, badges and interest fields have defaults.
 */
package app.event

data class Event(
    val id: String,
    val title: String,
    val imageUrl: String,
    val startDateTime: String,
    val endDateTime: String,
    val location: String,
    val address: String? = "",
    val rsvpUrl: String? = null,
    val shareUrl: String? = null,
    val badges: List<EventBadge> = emptyList(),
    val ianaTimeZone: String,
    val isInterested: Boolean = false,
    val previewUsers: List<String> = emptyList(),
    val interestedCount: Int = 0
)
