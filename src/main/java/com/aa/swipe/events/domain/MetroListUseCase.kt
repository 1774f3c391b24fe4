/*
 * Loads the metro list from the pending event store and returns its Result unchanged.
 */
package com.aa.swipe.events.domain

class MetroListUseCase(
    private val repository: PendingEventStore
) {
    suspend fun fetchMetros(): Result<List<Metro>> {
        return repository.loadEvents()
    }
}
