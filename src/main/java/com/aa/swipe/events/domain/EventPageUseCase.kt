/*
 * Requests one page of an event's guest posts from the remote source. By default it uses the
 * MUTUAL pool, 21 items per page and a null next token.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource
import app.event.EventGuestsPage

class EventPageUseCase(private val repository: EventsRemoteSource) {
    suspend operator fun invoke(
        eventId: String,
        pool: EventPool = EventPool.MUTUAL,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        nextToken: String? = null,
    ): Result<EventGuestsPage> = repository.getEventPosts(eventId, pool.value, pageSize, nextToken)

    companion object {
        const val DEFAULT_PAGE_SIZE = 21
    }
}
