/*
 * Implements PendingEventStore over the events API and app preferences. One string preference
 * holds a saved id. loadEvents fetches metros from the service and maps each one into a domain
 * Metro.
 */
package com.elvodex.events.data

import com.app.swipe.network.domains.events.service.EventsApiService
import com.aa.swipe.events.domain.Metro
import com.aa.swipe.events.domain.PendingEventStore
import com.aa.swipe.network.domains.events.model.MetroResponse
import com.aa.swipe.util.AppPreferences

class EventsRepository(
    private val eventsService: EventsApiService,
    private val prefs: AppPreferences,
) : PendingEventStore {

    companion object {
        private const val KEY_SELECTED_METRO_ID = "prefsSelectedMetroId"
    }

    /**
     * Overwrites the single stored value, so only the latest id is kept, and getNextToken reads
     * this same key.
     */
    override fun removeEvent(id: String) {
        prefs.setStringForKey(KEY_SELECTED_METRO_ID, id)
    }

    override fun getNextToken(): String? {
        // An unset or empty preference yields null.
        return prefs.getStringOrDefault(KEY_SELECTED_METRO_ID, "")
            .ifEmpty { null }
    }

    override suspend fun loadEvents(): Result<List<Metro>> {
        return try {
            val response = eventsService.getMetros()
            if (response.isSuccessful) {
                // A null body or a null market list gives an empty success, not a failure.
                val metros = response.data?.markets?.map { metroResponse ->
                    metroResponse.toEventMetro()
                } ?: emptyList()
                Result.success(metros)
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun MetroResponse.toEventMetro(): Metro {
        return Metro(
            id = this.marketId,
            displayName = this.displayName,
            shortName = this.shortName
        )
    }

}
