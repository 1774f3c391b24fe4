/*
 * Contract for loading Metro items, with a continuation token and removal by id.
 */
package com.aa.swipe.events.domain

interface PendingEventStore {
    suspend fun loadEvents(): Result<List<Metro>>

    fun getNextToken(): String?

    fun removeEvent(id: String)
}
