/*
 * Handles an event RSVP by passing the id to the remote source and returning its Result unchanged.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource

class RsvpEventUseCase(
    private val repository: EventsRemoteSource
) {
    suspend fun rsvpToEvent(eventId: String): Result<Unit> {
        return repository.deleteEvent(eventId)
    }
}
