package app.events2

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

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
    val badges: ImmutableList<FirstPartyEvent> = persistentListOf(),
    val guestCount: Int = 0,
    val guestAvatarUrls: ImmutableList<String> = persistentListOf()
)
