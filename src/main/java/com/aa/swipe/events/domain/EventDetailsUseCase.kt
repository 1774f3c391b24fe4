/*
 * Loads one event's details by id from the remote source and passes its Result through unchanged.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource
import app.event.EventDetail

class EventDetailsUseCase(private val repository: EventsRemoteSource) {
    suspend operator fun invoke(eventId: String): Result<EventDetail> = repository.getEvent(eventId)
}
