package app.events2

import cu.a_2
import cu.c_2

/**
 * Immutable UI model for EventDetail.
 */
data class EventDetailModel(
    val id: String,
    val title: String,
    val imageUrl: String,
    val dateTime: String,
    val endDateTime: String,
    val location: String,
    val address: String?,
    val description: String,
    val rsvpUrl: String? = null,
    val shareUrl: String? = null,
    val isRsvpd: Boolean = false,
    val isPast: Boolean = false,
    val startEpochMilli: Long? = null,
    val endEpochMilli: Long? = null,
    val eventChat: ChatItem? = null,
    val badges: c_2<FirstPartyEvent> = a_2.a(),
    val tips: c_2<EventTipModel> = a_2.a()
)
