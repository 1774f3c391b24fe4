/*
 * Dismisses an event through the remote source's leaveEvent and returns its Result unchanged.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource

class DismissEventUseCase(
    private val repository: EventsRemoteSource
) {
    suspend fun dismissEvent(eventId: String): Result<Unit> {
        return repository.leaveEvent(eventId)
    }
}
