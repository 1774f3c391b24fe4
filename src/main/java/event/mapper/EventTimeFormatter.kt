/*
 * Converts raw event detail data into a display model, rendering ISO offset timestamps in the
 * event's named time zone with US-English patterns. toEvent drives the other methods: it builds
 * the time-range line, the formatted end, the epoch millisecond values and the past flag. When
 * parsing fails, each of these falls back to the raw string or null instead of throwing.
 */
package event.mapper

import app.event.EventDetail
import app.events2.EventDetailModel
import com.aa.swipe.events.domain.parseZoneId
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList

class EventTimeFormatter {

    /**
     * The date and weekday come from the start only, so an event ending on a later day still shows
     * the start's date, while the zone abbreviation is taken from the end. For example, 19:00 to
     * 21:30 gives "..., 7 pm - 9:30 pm (zone)". Any failure returns startIso.
     */
    fun formatTimeRange(startIso: String, endIso: String, ianaTimeZoneId: String): String {
        return try {
            val tz = ianaTimeZoneId.parseZoneId()
            val start = OffsetDateTime.parse(startIso).atZoneSameInstant(tz)
            val end = OffsetDateTime.parse(endIso).atZoneSameInstant(tz)
            val datePart = start.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US))
            val startTime = formatClockTime(start.hour, start.minute)
            val endTime = formatClockTime(end.hour, end.minute)
            val zone = end.format(DateTimeFormatter.ofPattern("zzz", Locale.US))
            "$datePart, $startTime - $endTime ($zone)"
        } catch (e: Exception) {
            startIso
        }
    }

    fun formatStartTime(iso: String, ianaTimeZoneId: String): String {
        return try {
            val zoned = OffsetDateTime.parse(iso).atZoneSameInstant(ianaTimeZoneId.parseZoneId())
            zoned.format(DateTimeFormatter.ofPattern("EEE, MMM d · h:mm a", Locale.US))
        } catch (e: Exception) {
            iso
        }
    }

    /**
     * Maps hour 0 to "12 am", 12 to "12 pm" and 13 to "1 pm". Minutes appear only when non-zero
     * and are zero-padded, so 9:05 reads "9:05 am" and 9:00 reads "9 am".
     */
    private fun formatClockTime(hour24: Int, minute: Int): String {
        val isPm = hour24 >= 12
        val hour12 = when {
            hour24 == 0 -> 12
            hour24 > 12 -> hour24 - 12
            else -> hour24
        }
        val suffix = if (isPm) "pm" else "am"
        return if (minute == 0) "$hour12 $suffix" else "$hour12:${"%02d".format(minute)} $suffix"
    }

    fun toEvent(event: EventDetail): EventDetailModel {
        val endMillis = parseToEpochMillis(event.endDateTime)
        // An unparsable end leaves the event not past, because a null value never passes this
        // check.
        val isPast = endMillis != null && endMillis < System.currentTimeMillis()
        return EventDetailModel(
            id = event.id,
            title = event.title,
            imageUrl = event.imageUrl,
            dateTime = formatTimeRange(event.startDateTime, event.endDateTime, event.ianaTimeZone),
            endDateTime = formatStartTime(event.endDateTime, event.ianaTimeZone),
            location = event.location,
            address = event.address,
            description = event.description,
            rsvpUrl = event.rsvpUrl,
            shareUrl = event.shareUrl,
            isRsvpd = event.isInterested,
            isPast = isPast,
            startEpochMilli = parseToEpochMillis(event.startDateTime),
            endEpochMilli = parseToEpochMillis(event.endDateTime),
            badges = event.badges.mapNotNull { toFirstPartyEvent(it) }.toImmutableList()
        )
    }

    private fun parseToEpochMillis(iso: String): Long? {
        return try {
            OffsetDateTime.parse(iso).toInstant().toEpochMilli()
        } catch (e: Exception) {
            null
        }
    }
}
