/*
 * Derives time bounds from a single UTC instant cut to whole seconds, then asks the remote source
 * for a page of events. The request also carries the market ids, the paging token and the nearby
 * flag. UPCOMING and PAST send different bound parameters to getEvents.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource
import app.event.EventsPage
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlin.time.Clock
import kotlin.time.Instant

class ListEventsUseCase(
    private val repository: EventsRemoteSource,
    private val clock: Clock,
) {
    suspend fun listEvents(
        marketIds: List<String>?,
        nextToken: String?,
        filter: EventFilter,
        nearby: Boolean,
        now: Instant?,
    ): Result<EventsPage> {
        // An explicit now takes precedence over the injected clock, so callers can pin the time.
        val nowMillis = java.time.Instant
            .ofEpochMilli((now ?: clock.now()).toEpochMilliseconds())
            .truncatedTo(ChronoUnit.SECONDS)
            .atZone(ZoneOffset.UTC)

        // Only the PAST branch uses this instant, which is one minute earlier.
        val boundedNow = nowMillis.minusMinutes(UPCOMING_LOOKBACK_MINUTES)

        return when (filter) {
            // With now at 12:00:30, startAfter is three weeks before it and endAfter is 12:00:30Z
            // itself.
            EventFilter.UPCOMING -> {
                val from = java.time.format.DateTimeFormatter.ISO_INSTANT.format(
                    nowMillis.minusWeeks(UPCOMING_WINDOW_WEEKS)
                )
                val to = java.time.format.DateTimeFormatter.ISO_INSTANT.format(nowMillis)

                repository.getEvents(
                    marketIds = marketIds,
                    nextToken = nextToken,
                    startAfter = from,
                    endAfter = to,
                    nearby = nearby,
                )
            }

            // With now at 12:00:30, startAfter is 14 days before 11:59:30 and endBefore is
            // 12:00:30Z. No endAfter is sent.
            EventFilter.PAST -> {
                val asOf = java.time.format.DateTimeFormatter.ISO_INSTANT.format(nowMillis)
                val from = java.time.format.DateTimeFormatter.ISO_INSTANT.format(
                    boundedNow.minusDays(PAST_WINDOW_DAYS)
                )

                repository.getEvents(
                    marketIds = marketIds,
                    nextToken = nextToken,
                    startAfter = from,
                    nearby = nearby,
                    endBefore = asOf,
                )
            }
        }
    }

    /**
     * Each constant is read in the unit its name gives: weeks, minutes or days.
     */
    private companion object {
        private const val UPCOMING_WINDOW_WEEKS = 3L

        private const val UPCOMING_LOOKBACK_MINUTES = 1L

        private const val PAST_WINDOW_DAYS = 14L
    }
}
