/*
 * Drives an events list screen by turning UI actions into calls on EventsFacade and publishing the
 * results as EventsListState. After every facade fetch, buildEventLists rebuilds both the list for
 * the selected filter and the interested list from the facade's current data, and that data is
 * copied into the state. Each update reads state.value and writes a modified copy. The loading
 * flags (isLoading, isRefreshing, isLoadingMore, isLoadingMoreInterested) stop overlapping
 * requests from starting. At startup the intro is checked, location state is reset and metros are
 * refreshed before events and interested events load in parallel.
 */
package com.elvodex.events.ui

import analytics.events.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.events2.EventListItemModel
import app.events2.MetroModel
import com.aa.swipe.events.domain.EventFilter
import com.aa.swipe.events.domain.EventTracker
import com.aa.swipe.events.domain.EventsFacade
import com.aa.swipe.events.domain.Metro
import com.aa.swipe.events.domain.hasFirstPartyBadge
import com.aa.swipe.events.domain.isInPast
import com.aa.swipe.events.domain.isNearby
import com.aa.swipe.events.domain.toEpochMillis
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.elvodex.util.AnalyticsTracker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import event.mapper.EventMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The initial state takes its selectedFilter from the facade's current value, so the first list
 * build uses the same filter the facade already holds.
 */
class EventsViewModel(
    private val eventsFacade: EventsFacade,
    private val mapEventToUiModelUseCase: EventMapper,
    private val sendIrlEventAnalyticUseCase: EventTracker
) : BaseViewModel<EventsListState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = EventsListState(
        selectedFilter = eventsFacade.selectedFilter.value,
    )
) {

    init {
        // LoadEvents is routed by handleAction to handleFirstDisplay, which runs the whole startup
        // sequence.
        dispatch(EventsUiAction.LoadEvents)

        viewModelScope.launch {
            // Each emission of eventsFacade.events rebuilds both lists with the filter stored in
            // state. Only the lists and hasMoreInterested change here, and the loading and error
            // flags are left alone.
            eventsFacade.events.collect {
                val (filteredEvents, interestedEvents) = buildEventLists(state.value.selectedFilter)
                setState(
                    state.value.copy(
                        events = filteredEvents,
                        interestedEvents = interestedEvents,
                        hasMoreInterested = eventsFacade.hasMoreInterested(),
                    )
                )
            }
        }
    }

    /**
     * isNearby is evaluated at mapping time, so the flag holds the value it had when the list was
     * last loaded.
     */
    private fun Metro.toEventUiModel(): MetroModel = MetroModel(
        id = id,
        displayName = displayName,
        shortName = shortName,
        isNearby = this.isNearby(),
    )

    // Runs the refresh alongside the main fetch and waits for both to finish.
    private suspend fun reloadWithLoading() = coroutineScope {
        // reloadEvents runs in a child coroutine while loadEvents runs in the current one.
        // coroutineScope returns only after both finish, and each writes its own result to state
        // when it completes.
        launch { reloadEvents() }
        loadEvents()
    }

    /**
     * On success this clears every main loading flag and the load-more error and replaces the
     * metros and selectedMetro. On failure it sets the error message and keeps the previous lists.
     * The success branch does not clear error, so callers that want a fresh error state set error
     * to null first.
     */
    private suspend fun loadEvents() {
        eventsFacade.refreshEvents().fold(
            onSuccess = {
                val (filteredEvents, interestedEvents) = buildEventLists(state.value.selectedFilter)
                val metros = eventsFacade.metros.value.map { it.toEventUiModel() }.toImmutableList()
                val selectedMetro = eventsFacade.selectedMetro.value?.toEventUiModel()
                setState(
                    state.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        events = filteredEvents,
                        interestedEvents = interestedEvents,
                        metros = metros,
                        selectedMetro = selectedMetro,
                        hasMore = eventsFacade.canLoadMore(),
                        isLoadingMore = false,
                        loadMoreError = false,
                    )
                )
            },
            onFailure = {
                reportError(throwable = it)
                setState(state.value.copy(isLoading = false, isRefreshing = false, error = it.message))
            }
        )
    }

    /**
     * A successful refresh resets the interested paging flags. A failure is only reported, and the
     * state is left unchanged.
     */
    private suspend fun reloadEvents() {
        eventsFacade.refreshInterested().fold(
            onSuccess = {
                val (filteredEvents, interestedEvents) = buildEventLists(state.value.selectedFilter)
                setState(
                    state.value.copy(
                        events = filteredEvents,
                        interestedEvents = interestedEvents,
                        hasMoreInterested = eventsFacade.hasMoreInterested(),
                        isLoadingMoreInterested = false,
                        loadMoreInterestedError = false,
                    )
                )
            },
            onFailure = {
                reportError(throwable = it)
            }
        )
    }

    /**
     * A throwable with no message is reported with an empty details value.
     */
    private fun reportError(throwable: Throwable) {
        AnalyticsTracker.sendEvent(
            AnalyticsEvent.IRL_EVENTS_ERROR_DISPLAYED,
            mapOf("details" to (throwable.message ?: ""))
        )
    }

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is EventsUiAction.LoadEvents -> handleFirstDisplay()

            is EventsUiAction.Refresh -> startLoading()

            is EventsUiAction.LoadMoreEvents -> {
                // After a failed page, automatic LoadMoreEvents actions are ignored until
                // RetryLoadMore, which skips this check. loadNextPage clears loadMoreError when it
                // starts.
                if (!state.value.loadMoreError) loadNextPage()
            }

            is EventsUiAction.RetryLoadMore -> loadNextPage()

            is EventsUiAction.LoadMoreInterestedEvents -> {
                // This uses the same retry rule for the interested list, based on
                // loadMoreInterestedError.
                if (!state.value.loadMoreInterestedError) loadNextInterestedPage()
            }

            is EventsUiAction.RetryLoadMoreInterested -> loadNextInterestedPage()

            is EventsUiAction.EventTapped -> {
                // The click is tracked only when the facade knows the id, but navigation below is
                // sent in either case.
                val event = eventsFacade.findEvent(action.eventId)
                if (event != null) {
                    sendIrlEventAnalyticUseCase.trackEvent(
                        eventType = AnalyticsEvent.IRL_EVENT_CLICKED,
                        eventName = event.title,
                        eventId = event.id,
                        eventDateUnix = event.toEpochMillis(),
                        eventAddress = event.address,
                        extraDataPairs = mapOf(
                            "is_copromo_event" to event.hasFirstPartyBadge().toString(),
                            "guest_count" to event.interestedCount.toString()
                        )
                    )
                }
                sendCommand(EventsNavigationEvent.NavigateToEventDetail(action.eventId))
            }

            is EventsUiAction.FilterChipTapped -> {
                setState(state.value.copy(isFilterSheetVisible = true))
            }

            is EventsUiAction.FilterSelected -> {
                selectFilter(action.filter)
            }

            is EventsUiAction.DismissFilter -> {
                setState(state.value.copy(isFilterSheetVisible = false))
            }

            is EventsUiAction.InviteFriendsClicked -> {
                val event = eventsFacade.findEvent(eventId = action.eventId)
                if (event != null) {
                    (event.shareUrl ?: event.rsvpUrl)?.let { url ->
                        sendIrlEventAnalyticUseCase.trackEvent(
                            eventType = AnalyticsEvent.IRL_EVENTS_SHARE_CLICKED,
                            eventName = event.title,
                            eventId = event.id,
                            eventDateUnix = event.toEpochMillis(),
                            eventAddress = event.address,
                            extraDataPairs = mapOf(
                                "entrypoint" to "events_list",
                                "is_copromo_event" to event.hasFirstPartyBadge().toString()
                            )
                        )
                        sendCommand(EventsNavigationEvent.InviteFriends(event.title, event.imageUrl, url))
                    }
                }
            }

            is EventsUiAction.InfoIconClicked -> {
                AnalyticsTracker.sendEvent(
                    AnalyticsEvent.IRL_EVENTS_USERGUIDE_DISPLAYED,
                    mapOf("source" to "info button")
                )
                // This is the same sheet that handleFirstDisplay opens automatically, told apart
                // in analytics by the source value.
                setState(state.value.copy(isEventsInfoSheetVisible = true))
            }

            is EventsUiAction.EventsInfoSheetDismissed -> {
                setState(state.value.copy(isEventsInfoSheetVisible = false))
            }

            is EventsUiAction.MetroChipTapped -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.IRL_EVENTS_LOCATION_SELECTOR_CLICKED)
                setState(state.value.copy(isMetroSheetVisible = true))
            }

            is EventsUiAction.MetroSelected -> selectMetro(action.metroId)

            is EventsUiAction.DismissMetroSelector -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.IRL_EVENTS_LOCATION_MODAL_DISMISSED)
                setState(state.value.copy(isMetroSheetVisible = false))
            }
        }
    }

    /**
     * The facade's filter is set first so that eventsFor, canLoadMore and hasPastEvents all
     * reflect the new choice. For example, if PAST is chosen while hasPastEvents is false, the
     * screen shows loading with whatever past events the facade already has, and syncEvents fills
     * them in. UPCOMING never triggers a sync.
     */
    private fun selectFilter(filter: EventFilter) {
        eventsFacade.setFilter(filter)
        // Past events are only synced the first time that filter is chosen.
        val needsSync = filter == EventFilter.PAST && !eventsFacade.hasPastEvents()
        val (filteredEvents, interestedEvents) = buildEventLists(filter)
        setState(
            state.value.copy(
                isLoading = needsSync,
                events = filteredEvents,
                interestedEvents = interestedEvents,
                error = null,
                selectedFilter = filter,
                isFilterSheetVisible = false,
                hasMore = eventsFacade.canLoadMore(),
                loadMoreError = false,
            )
        )
        if (needsSync) {
            // This is launched instead of awaited because selectFilter does not suspend. The state
            // already shows loading, and syncEvents clears it.
            viewModelScope.launch { syncEvents() }
        }
    }

    /**
     * The analytics values come from state before the switch. If metroId is not in the metros
     * list, selected_location is sent empty. When no metro was selected before, is_same_location
     * is "false".
     */
    private fun selectMetro(metroId: String) {
        val previousMetro = state.value.selectedMetro
        val selectedMetro = state.value.metros.find { it.id == metroId }
        AnalyticsTracker.sendEvent(
            AnalyticsEvent.IRL_EVENTS_LOCATION_CONFIRMATION_CLICKED,
            mapOf(
                "initial_location" to (previousMetro?.displayName ?: ""),
                "selected_location" to (selectedMetro?.displayName ?: ""),
                "is_same_location" to (previousMetro?.id == metroId).toString()
            )
        )
        eventsFacade.selectMetro(metroId)
        // The sheet closes and loading starts right away. loadEvents later replaces selectedMetro
        // with the facade's value.
        setState(state.value.copy(isLoading = true, error = null, isMetroSheetVisible = false))
        viewModelScope.launch { loadEvents() }
    }

    private fun buildEventLists(filter: EventFilter): Pair<ImmutableList<EventListItemModel>, ImmutableList<EventListItemModel>> {
        // The interested events come from the facade's interestedEvents, whichever filter is
        // selected.
        val allEvents = eventsFacade.interestedEvents.value
        // The interested list is every event that is not in the past, whatever the selected
        // filter, and each item keeps the date flags set by the mapper.
        val interestedEventsDomain = allEvents.filter { !it.isInPast() }
        val interestedEvents = interestedEventsDomain
            .map { mapEventToUiModelUseCase.toEventDetails(it) }
            .toImmutableList()
        // This when is used as an expression with no else branch, so each EventFilter value must
        // have a branch here.
        val filteredEvents = when (filter) {
            EventFilter.UPCOMING -> eventsFacade.eventsFor(filter).map {
                mapEventToUiModelUseCase.toEventDetails(it)
            }.toImmutableList()
            EventFilter.PAST -> eventsFacade.eventsFor(filter).map {
                // Past items are always marked expired, whatever flags the mapper set.
                mapEventToUiModelUseCase.toEventDetails(it).copy(isExpired = true)
            }.toImmutableList()
        }
        return Pair(filteredEvents, interestedEvents)
    }

    private suspend fun handleFirstDisplay() {
        // The info sheet opens automatically only while the intro flag is unset. dismissIntro then
        // sets it, so on later displays isFirstDisplay is false.
        val isFirstDisplay = !eventsFacade.isIntroSet()

        if (isFirstDisplay) {
            eventsFacade.dismissIntro()
        }

        eventsFacade.resetLocationState()
        setState(
            state.value.copy(
                isLoading = true,
                error = null,
                isEventsInfoSheetVisible = isFirstDisplay
            )
        )

        if (isFirstDisplay) {
            AnalyticsTracker.sendEvent(
                AnalyticsEvent.IRL_EVENTS_USERGUIDE_DISPLAYED,
                mapOf("source" to "auto first display")
            )
        }

        // Metros are refreshed before the event loads, so loadEvents maps the new metros list into
        // state.
        eventsFacade.refreshMetros()
        reloadWithLoading()
    }

    private suspend fun loadNextPage() {
        val current = state.value
        // No page is requested while a full load, a refresh or another page is in flight, or once
        // canLoadMore has reported no more pages.
        if (current.isLoading || current.isRefreshing || current.isLoadingMore || !current.hasMore) return
        setState(current.copy(isLoadingMore = true, loadMoreError = false))
        eventsFacade.loadMore().fold(
            onSuccess = {
                val (filteredEvents, interestedEvents) = buildEventLists(state.value.selectedFilter)
                setState(
                    state.value.copy(
                        events = filteredEvents,
                        interestedEvents = interestedEvents,
                        hasMore = eventsFacade.canLoadMore(),
                        isLoadingMore = false,
                    )
                )
            },
            onFailure = {
                reportError(throwable = it)
                setState(state.value.copy(isLoadingMore = false, loadMoreError = true))
            }
        )
    }

    private suspend fun loadNextInterestedPage() {
        val current = state.value
        // This guard checks only the interested paging flags, so an interested page can load
        // during a main load or refresh.
        if (current.isLoadingMoreInterested || !current.hasMoreInterested) return
        setState(current.copy(isLoadingMoreInterested = true, loadMoreInterestedError = false))
        eventsFacade.loadMoreInterested().fold(
            onSuccess = {
                val (filteredEvents, interestedEvents) = buildEventLists(state.value.selectedFilter)
                setState(
                    state.value.copy(
                        events = filteredEvents,
                        interestedEvents = interestedEvents,
                        hasMoreInterested = eventsFacade.hasMoreInterested(),
                        isLoadingMoreInterested = false,
                    )
                )
            },
            onFailure = {
                reportError(throwable = it)
                setState(state.value.copy(isLoadingMoreInterested = false, loadMoreInterestedError = true))
            }
        )
    }

    /**
     * This fetches past events for the first PAST selection. Success clears isLoading and
     * recomputes hasMore for the current filter, and failure shows the error message.
     */
    private suspend fun syncEvents() {
        eventsFacade.loadPastEvents().fold(
            onSuccess = {
                val (filteredEvents, interestedEvents) = buildEventLists(state.value.selectedFilter)
                setState(
                    state.value.copy(
                        isLoading = false,
                        events = filteredEvents,
                        interestedEvents = interestedEvents,
                        hasMore = eventsFacade.canLoadMore(),
                    )
                )
            },
            onFailure = {
                reportError(throwable = it)
                setState(state.value.copy(isLoading = false, error = it.message))
            }
        )
    }

    private suspend fun startLoading() {
        val current = state.value
        // A Refresh is ignored while a full load or another refresh is running. isRefreshing is
        // cleared by loadEvents on both success and failure, because reloadEvents never touches
        // it.
        if (current.isLoading || current.isRefreshing) return
        setState(current.copy(isRefreshing = true))
        reloadWithLoading()
    }
}
