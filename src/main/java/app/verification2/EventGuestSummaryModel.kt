package app.verification2

import kotlinx.collections.immutable.ImmutableList

/**
 * Summary of the user's active eventing guests.
 */
data class EventGuestSummaryModel(
    val guestCount: Int,
    val avatarUrls: ImmutableList<String>
)
