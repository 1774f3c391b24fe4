/*
 * Helpers on Event that detect first-party badges and parse its offset date-time strings, falling
 * back to a default instead of throwing when parsing fails.
 */
package com.aa.swipe.events.domain

import app.event.Event
import java.time.OffsetDateTime
import java.time.ZoneId

private val FIRST_PARTY_EVENT_BADGES = setOf("CO_PROMOTED", "CO_PROMOTED_WITH_PRESENCE", "PRODUCED")

fun getFirstPartyEventBadges(): Set<String> = FIRST_PARTY_EVENT_BADGES

fun Event.hasFirstPartyBadge(): Boolean = badges.any { FIRST_PARTY_EVENT_BADGES.contains(it.type) }

/**
 * If the end time cannot be parsed, the event counts as not in the past.
 */
fun Event.isInPast(): Boolean = try {
    OffsetDateTime.parse(endDateTime).isBefore(OffsetDateTime.now())
} catch (e: Exception) {
    false
}

/**
 * If the start time cannot be parsed, the result is 0.
 */
fun Event.toEpochMillis(): Long = try {
    OffsetDateTime.parse(startDateTime).toInstant().toEpochMilli()
} catch (e: Exception) {
    0L
}

/**
 * If the zone id is invalid, the system default zone is returned.
 */
fun String.parseZoneId(): ZoneId = try {
    ZoneId.of(this)
} catch (e: Exception) {
    ZoneId.systemDefault()
}
