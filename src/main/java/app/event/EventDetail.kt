/*
 * Immutable details of one event; start and end times stay strings alongside a required time zone
 * name.
 */
package app.event

/**
 * Badges default to an empty list, not null.
 */
data class EventDetail(
    val id: String,
    val title: String,
    val imageUrl: String,
    val startDateTime: String,
    val endDateTime: String,
    val location: String,
    val address: String?,
    val description: String,
    val rsvpUrl: String? = null,
    val postId: String? = null,
    val shareUrl: String? = null,
    val badges: List<EventBadge> = emptyList(),
    val ianaTimeZone: String,
    val isInterested: Boolean = false,
)
