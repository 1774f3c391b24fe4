/*
 * Fetches a page of the user's events, bounded by the current time as an ISO-8601 UTC string.
 * nextToken continues paging.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource
import app.event.EventsPage
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.time.Clock

class EventsUpToNowUseCase(
    private val repository: EventsRemoteSource,
    private val clock: Clock
) {
    suspend fun fetchEventsUpToNow(nextToken: String? = null): Result<EventsPage> {
        // Truncating to whole seconds drops the fraction, so a reading of 12:00:30.750 is sent
        // ending in T12:00:30Z.
        val asOf = java.time.Instant.ofEpochMilli(clock.now().toEpochMilliseconds())
            .truncatedTo(ChronoUnit.SECONDS)
            .let { DateTimeFormatter.ISO_INSTANT.format(it) }

        return repository.getMyEvents(nextToken = nextToken, endAfter = asOf)
    }
}
