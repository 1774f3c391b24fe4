/*
 * A page of event guests, a nullable next-page token, and counts defaulting to zero.
 */
package app.event

data class EventGuestsPage(
    val users: List<EventGuest>,
    val nextToken: String? = null,
    val interestedCount: Int = 0,
    val checkedInCount: Int = 0
)
