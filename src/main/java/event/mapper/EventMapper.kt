/*
 * Turns an event into a list-item model, converting its start into the event's own time zone and
 * deriving several display strings from it. When the start cannot be parsed or converted, the full
 * date string falls back to the raw value and the month, day and weekday strings are empty.
 */
package event.mapper

import app.event.Event
import app.events2.EventListItemModel
import com.aa.swipe.events.domain.isInPast
import com.aa.swipe.events.domain.parseZoneId
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList

class EventMapper {

    fun toEventDetails(event: Event): EventListItemModel {
        val start = try {
            OffsetDateTime.parse(event.startDateTime)
                .atZoneSameInstant(event.ianaTimeZone.parseZoneId())
        } catch (e: Exception) {
            null
        }

        // dateDayTime joins the weekday and a compact time, so a 7:00 PM start becomes "Fri. 7 pm"
        // and 7:30 PM becomes "Fri. 7:30 pm". isToday compares the start's date in the event zone
        // with the device's current date and is false when start is null. badges keep only
        // first-party types.
        return EventListItemModel(
            id = event.id,
            title = event.title,
            imageUrl = event.imageUrl,
            startDateTime = start?.format(
                DateTimeFormatter.ofPattern("EEE, MMM d · h:mm a", Locale.US)
            ) ?: event.startDateTime, // fall back to the raw value if parsing failed
            location = event.location,
            dateMonth = start?.format(DateTimeFormatter.ofPattern("MMM", Locale.US)) ?: "",
            dateDayOfMonth = start?.format(DateTimeFormatter.ofPattern("d", Locale.US)) ?: "",
            dateDayTime = start?.format(DateTimeFormatter.ofPattern("EEE", Locale.US))
                ?.let { day -> "$day. ${start.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)).lowercase(Locale.ROOT).replace(":00 ", " ")}" }
                ?: "",
            isExpired = event.isInPast(),
            isToday = start?.toLocalDate() == LocalDate.now(),
            rsvpUrl = event.rsvpUrl,
            isRsvpd = event.isInterested,
            badges = event.badges.mapNotNull { toFirstPartyEvent(it) }.toImmutableList(),
            guestCount = event.interestedCount,
            guestAvatarUrls = event.previewUsers.filter { it.isNotBlank() }.toImmutableList()
        )
    }
}
