package app.events2

import cu.a_2
import cu.c_2

/**
 * Immutable UI model for a single event row.
 */
data class EventListItemModel(
    val id: String,
    val title: String,
    val imageUrl: String,
    val startDateTime: String,
    val location: String,
    val dateMonth: String,
    val dateDayOfMonth: String,
    val dateDayTime: String,
    val isExpired: Boolean = false,
    val isToday: Boolean = false,
    val isRsvpd: Boolean = false,
    val rsvpUrl: String? = null,
    val badges: c_2<FirstPartyEvent> = a_2.a(),
    val guestCount: Int = 0,
    val guestAvatarUrls: c_2<String> = a_2.a()
)
