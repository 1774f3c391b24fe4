package app.session

import app.model.Event

interface EventWriter {
    /**
     * Suspends until the write attempt ends; implementations decide retry and failure handling.
     */
    suspend fun writeEvents(events: List<Event>)
}
