package com.aa.swipe.events.domain

import app.event.Event
import app.event.EventsPage
import kotlin.time.Clock
import kotlin.time.Instant
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the state of the events feed (upcoming, past and interested events, metros,
 * selected filter and nav badge) together with the operations that load and update it.
 */
class EventsFacade(
    private val getEventsUseCase: ListEventsUseCase,
    private val getInterestedEventsUseCase: EventsUpToNowUseCase,
    private val eventsIntroUseCase: SwipeFlagController,
    private val eventsNavBadgeUseCase: SessionFlagController,
    private val markEventInterestedUseCase: DismissEventUseCase,
    private val markEventNotInterestedUseCase: RsvpEventUseCase,
    private val getMetrosUseCase: MetroListUseCase,
    private val eventMetroRepository: PendingEventStore,
    private val clock: Clock,
) {

    // ------------------------------------------------------------------
    // Private state — upcoming tab
    // ------------------------------------------------------------------
    private val _events = MutableStateFlow<List<Event>>(emptyList())

    private val _metros = MutableStateFlow<List<Metro>>(emptyList())

    private val _selectedMetro = MutableStateFlow<Metro?>(null)

    // Pagination cursors
    private val _nextToken = MutableStateFlow<String?>(null)

    // Date boundary captured by [refreshEvents] (or the first past load) and reused
    // for every following page request.
    private val _windowAnchor = MutableStateFlow<Instant?>(null)

    // ------------------------------------------------------------------
    // Private state — past tab
    // ------------------------------------------------------------------
    // null = not yet loaded
    private val _pastEvents = MutableStateFlow<List<Event>?>(null)
    private val _pastNextToken = MutableStateFlow<String?>(null)

    // ------------------------------------------------------------------
    // Private state — filter + badge + interested
    // ------------------------------------------------------------------
    private val _selectedFilter = MutableStateFlow(EventFilter.UPCOMING)
    /**
     * The badge shows until the nav badge flag is set.
     */
    private val _showNewBadge = MutableStateFlow(!eventsNavBadgeUseCase.isSet())

    private val _interestedEvents = MutableStateFlow<List<Event>>(emptyList())
    private val _interestedNextToken = MutableStateFlow<String?>(null)

    // ------------------------------------------------------------------
    // Public exposed state
    // ------------------------------------------------------------------
    val events: StateFlow<List<Event>> = _events.asStateFlow()
    val metros: StateFlow<List<Metro>> = _metros.asStateFlow()
    val selectedMetro: StateFlow<Metro?> = _selectedMetro.asStateFlow()
    val selectedFilter: StateFlow<EventFilter> = _selectedFilter.asStateFlow()
    val showNewBadge: StateFlow<Boolean> = _showNewBadge.asStateFlow()

    /** The events nav badge count: 1 while the new badge is shown, 0 once it is cleared. */
    fun getNewEventsCount(): LiveData<Int> = showNewBadge.map { if (it) 1 else 0 }.asLiveData()
    val interestedEvents: StateFlow<List<Event>> = _interestedEvents.asStateFlow()

    // ------------------------------------------------------------------
    // Mutations
    // ------------------------------------------------------------------

    fun dismissIntro() = eventsIntroUseCase.clear()

    /**
     * The flag is cleared only once, while the badge is still showing.
     */
    fun clearNewBadge() = if (_showNewBadge.value) {
        eventsNavBadgeUseCase.clear()
        _showNewBadge.value = false
    } else Unit

    /** Immutable local update: replaces matching event with isInterested=true. */
    fun withInterested(items: List<Event>, eventId: String): List<Event> =
        items.map { item -> if (item.id == eventId) item.copy(isInterested = true) else item }

    /** Immutable local update: replaces matching event with isInterested=false. */
    fun withNotInterested(items: List<Event>, eventId: String): List<Event> =
        items.map { item -> if (item.id == eventId) item.copy(isInterested = false) else item }

    /**
     * Forgets the loaded metros and the selection, so the next refreshMetros restores the saved
     * metro (or falls back to nearby) as on a first load.
     */
    fun resetLocationState() {
        _metros.value = emptyList()
        _selectedMetro.value = null
    }

    fun setFilter(filter: EventFilter) {
        _selectedFilter.value = filter
    }

    fun selectMetro(metroId: String) {
        // Unknown ids are ignored, so metros must be loaded before a selection can take effect.
        val metro = _metros.value.firstOrNull { it.id == metroId } ?: return
        eventMetroRepository.removeEvent(metro.id)
        _selectedMetro.value = metro
    }

    // ------------------------------------------------------------------
    // Shared fetch helper
    // ------------------------------------------------------------------

    private suspend fun loadPage(
        metro: Metro?,
        nextToken: String? = null,
        filter: EventFilter = EventFilter.UPCOMING,
        now: Instant,
    ): Result<EventsPage> {
        // A nearby metro sends no id list and sets nearbyOnly. A null metro sends neither, so
        // nothing is filtered by metro.
        val eventMetroIds = metro?.takeIf { !it.isNearby() }?.id?.let { listOf(it) }
        val nearbyOnly = metro?.isNearby() == true
        return getEventsUseCase.listEvents(
            marketIds = eventMetroIds,
            nextToken = nextToken,
            filter = filter,
            nearby = nearbyOnly,
            now = now,
        )
    }

    // ------------------------------------------------------------------
    // Computed operations
    // ------------------------------------------------------------------

    fun eventsFor(filter: EventFilter): List<Event> =
        when (filter) {
            EventFilter.UPCOMING -> _events.value.filter { !it.isInPast() && !it.isInterested }
            EventFilter.PAST -> {
                // Ids come from the filtered upcoming view, so an interested event in the upcoming
                // list does not hide its past copy. Any event still shown as upcoming is left out
                // of the past tab, so it appears only once.
                val upcomingIds = eventsFor(EventFilter.UPCOMING).mapTo(HashSet()) { it.id }
                val pastRaw = _pastEvents.value.orEmpty().filterNot { it.id in upcomingIds }
                pastRaw.sortedWith(EventDateComparator())
            }
        }

    // Latest epoch millis first.
    private class EventDateComparator : Comparator<Event> {
        /**
         * The arguments are swapped (b before a), so the order is descending by time.
         */
        override fun compare(a: Event, b: Event): Int = compareValues(b.toEpochMillis(), a.toEpochMillis())
    }

    /**
     * Lists are searched upcoming, then past, then interested, and the first match wins.
     */
    fun findEvent(eventId: String): Event? =
        _events.value.find { it.id == eventId }
            ?: _pastEvents.value?.find { it.id == eventId }
            ?: _interestedEvents.value.find { it.id == eventId }

    /**
     * This means loaded, not non-empty.
     */
    fun hasPastEvents(): Boolean = _pastEvents.value != null

    /**
     * Returns true if more API pages are available for the currently selected filter.
     */
    fun canLoadMore(): Boolean = when (_selectedFilter.value) {
        // A null token means no further pages, but it is also null before the first load.
        EventFilter.UPCOMING -> _nextToken.value != null
        EventFilter.PAST -> _pastNextToken.value != null
    }

    fun hasMoreInterested(): Boolean = _interestedNextToken.value != null

    fun isIntroSet(): Boolean = eventsIntroUseCase.isSet()

    // ------------------------------------------------------------------
    // Suspend operations
    // ------------------------------------------------------------------

    suspend fun markEventInterested(eventId: String): Result<Unit> =
        markEventInterestedUseCase.dismissEvent(eventId).also {
            if (it.isSuccess) {
                // Local copies change only after the server call succeeds.
                _events.value = withInterested(_events.value, eventId)
                // A past list that is not loaded stays null, so the later first load is not
                // skipped.
                _pastEvents.value = _pastEvents.value?.let { withInterested(it, eventId) }
            }
        }

    suspend fun markEventNotInterested(eventId: String): Result<Unit> =
        markEventNotInterestedUseCase.rsvpToEvent(eventId).also {
            if (it.isSuccess) {
                _events.value = withNotInterested(_events.value, eventId)
                _pastEvents.value = _pastEvents.value?.let { withNotInterested(it, eventId) }
                // The event is removed from the interested feed. Marking an event interested does
                // not add it to that feed.
                _interestedEvents.value = _interestedEvents.value.filterNot { it.id == eventId }
            }
        }

    /** Re-fetches the upcoming events from the first page, resetting pagination. */
    suspend fun refreshEvents(): Result<Unit> {
        _nextToken.value = null
        // The past state is cleared so loadPastEvents refetches against the new anchor instead of
        // keeping results from the old window.
        _pastEvents.value = null
        _pastNextToken.value = null
        // The anchor is captured before the request so that later pages and the past tab use the
        // same boundary as this first page.
        val now = clock.now().also { _windowAnchor.value = it }
        val metro = _selectedMetro.value
        val result = loadPage(metro, now = now)
        var upcomingSuccess = result.fold(
            onSuccess = { page ->
                _events.value = page.events
                _nextToken.value = page.nextToken
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) },
        )
        // Past events are reloaded only when the upcoming load succeeded and the past tab is
        // showing. Otherwise they load lazily through loadPastEvents.
        if (upcomingSuccess.isSuccess && _selectedFilter.value == EventFilter.PAST) {
            upcomingSuccess = loadPastEvents()
        }
        // When the past reload runs, its failure replaces the upcoming success.
        return upcomingSuccess
    }

    /**
     * Fetches the interested-events feed, overwriting the current list.
     */
    suspend fun refreshInterested(): Result<Unit> {
        val result = getInterestedEventsUseCase.fetchEventsUpToNow()
        return result.fold(
            onSuccess = { page ->
                _interestedNextToken.value = page.nextToken
                _interestedEvents.value = page.events
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * Refreshes the metro list, always leading with the nearby entry, and restores the
     * saved metro selection, falling back to nearby when it is no longer listed.
     */
    suspend fun refreshMetros(): Result<Unit> =
        getMetrosUseCase.fetchMetros().fold(
            onSuccess = { fetched ->
                val newList = listOf(Metro.NEARBY) + fetched.filter { !it.isNearby() }
                _metros.value = newList
                val savedMetroId = eventMetroRepository.getNextToken()
                val metro = newList.find { it.id == savedMetroId } ?: Metro.NEARBY
                if (metro.id != savedMetroId) eventMetroRepository.removeEvent(metro.id)
                _selectedMetro.value = metro
                Result.success(Unit)
            },
            onFailure = { e ->
                // Only set the fallback when there is no prior selection.
                if (_selectedMetro.value == null) {
                    // A failure keeps any earlier list and selection. Only a first-time failure
                    // falls back to nearby.
                    _metros.value = listOf(Metro.NEARBY)
                    _selectedMetro.value = Metro.NEARBY
                }
                Result.failure(e)
            },
        )

    /**
     * Appends the next page for the currently selected filter.
     */
    suspend fun loadMore(): Result<Unit> = when (_selectedFilter.value) {
        EventFilter.UPCOMING -> loadMoreUpcoming()
        EventFilter.PAST -> loadMorePast()
    }

    /**
     * Appends the next page of interested events to [_interestedEvents].
     * No-op if [_interestedNextToken] is null (no more pages) or if it changed
     * while the page was loading.
     */
    suspend fun loadMoreInterested(): Result<Unit> {
        val token = _interestedNextToken.value ?: return Result.success(Unit)
        val result = getInterestedEventsUseCase.fetchEventsUpToNow(token)
        return result.fold(
            onSuccess = { page ->
                if (_interestedNextToken.value == token) {
                    // Ids already present are skipped, so a page overlapping the previous one adds
                    // only new events.
                    val existingIds = _interestedEvents.value.mapTo(HashSet()) { it.id }
                    _interestedNextToken.value = page.nextToken
                    _interestedEvents.value += page.events.filterNot { it.id in existingIds }
                }
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) },
        )
    }

    private suspend fun loadMorePast(): Result<Unit> {
        val token = _pastNextToken.value ?: return Result.success(Unit)
        // Without an anchor nothing has been loaded yet, so no request is made.
        val sessionAnchor = _windowAnchor.value ?: return Result.success(Unit)
        val metro = _selectedMetro.value
        return loadPage(metro, token, EventFilter.PAST, sessionAnchor).fold(
            onSuccess = { page ->
                val existing = _pastEvents.value ?: return@fold Result.success(Unit)
                if (_pastNextToken.value == token) {
                    // The list is read before the token check, so a refresh that nulled the past
                    // list during the request makes this return success without writing. Duplicate
                    // ids are skipped as in the upcoming tab.
                    val existingIds = existing.mapTo(HashSet()) { it.id }
                    _pastEvents.value = existing + page.events.filterNot { it.id in existingIds }
                    _pastNextToken.value = page.nextToken
                }
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) },
        )
    }

    private suspend fun loadMoreUpcoming(): Result<Unit> {
        val token = _nextToken.value ?: return Result.success(Unit)
        val sessionAnchor = _windowAnchor.value ?: return Result.success(Unit)
        val metro = _selectedMetro.value
        return loadPage(metro, token, now = sessionAnchor).fold(
            onSuccess = { page ->
                if (_nextToken.value == token) {
                    // The page is applied only while the token is unchanged. If a refresh or
                    // another loadMore moved the cursor during the request, the page is stale and
                    // dropped, but success is still returned. Ids already listed are skipped, so
                    // existing [a, b] plus page [b, c] gives [a, b, c].
                    val existingIds = _events.value.mapTo(HashSet()) { it.id }
                    _events.value = _events.value + page.events.filterNot { it.id in existingIds }
                    _nextToken.value = page.nextToken
                }
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * Fetches the first page of past events if not already loaded.
     * Uses [_windowAnchor] as the date boundary; when none is set, the current time
     * is captured and written back so later [loadMorePast] calls see the same boundary.
     */
    suspend fun loadPastEvents(): Result<Unit> {
        // An empty list still counts as loaded. Only refreshEvents resets it to null to force a
        // refetch.
        if (_pastEvents.value != null) return Result.success(Unit)
        val metro = _selectedMetro.value
        val sessionAnchor = _windowAnchor.value ?: clock.now().also { _windowAnchor.value = it }
        val result = loadPage(metro, filter = EventFilter.PAST, now = sessionAnchor)
        return result.fold(
            onSuccess = { page ->
                if (_pastEvents.value == null && metro == _selectedMetro.value) {
                    // The page is written only if no other load filled the list meanwhile and the
                    // selected metro did not change during the request. Otherwise it is discarded
                    // and success is still reported.
                    _pastEvents.value = page.events
                    _pastNextToken.value = page.nextToken
                }
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) },
        )
    }
}
