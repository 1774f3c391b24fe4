package app.verification2

import cu.c_2

/**
 * Summary of the user's active eventing guests.
 */
data class EventGuestSummaryModel(
    val guestCount: Int,
    val avatarUrls: c_2<String>
)
