/*
 * Fetches one event post by id from the remote source and passes its nullable Result through
 * unchanged.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource
import app.event.EventPostChat

class GetEventUseCase(
    private val repository: EventsRemoteSource
) {
    suspend fun fetchEvent(postId: String): Result<EventPostChat?> {
        return repository.getPost(postId)
    }
}
