package app.events2

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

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
    val badges: ImmutableList<FirstPartyEvent> = persistentListOf(),
    val tips: ImmutableList<EventTipModel> = persistentListOf()
)
