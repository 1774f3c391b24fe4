/*
 * Holds the screen state for an events list as one immutable value that extends UiState. A default
 * instance describes the first load: loading is on, the filter is UPCOMING, no metro is chosen and
 * every list is empty. Events and interested events page separately, each with its own more,
 * loading and error flags.
 */
package com.elvodex.events.ui

import app.events2.EventListItemModel
import app.events2.MetroModel
import com.aa.swipe.events.domain.EventFilter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.base.viewmodel.UiState

/**
 * As a data class with ImmutableList fields, a state changes through copy rather than in place.
 */
data class EventsListState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val events: ImmutableList<EventListItemModel> = persistentListOf(),
    val interestedEvents: ImmutableList<EventListItemModel> = persistentListOf(),
    val error: String? = null,
    val selectedFilter: EventFilter = EventFilter.UPCOMING,
    val isFilterSheetVisible: Boolean = false,
    val isEventsInfoSheetVisible: Boolean = false,
    val metros: ImmutableList<MetroModel> = persistentListOf(),
    val selectedMetro: MetroModel? = null,
    val isMetroSheetVisible: Boolean = false,
    // Pagination of events
    val hasMore: Boolean = false,
    val isLoadingMore: Boolean = false,
    val loadMoreError: Boolean = false,
    // Pagination of interested events
    val hasMoreInterested: Boolean = false,
    val isLoadingMoreInterested: Boolean = false,
    val loadMoreInterestedError: Boolean = false,
) : UiState()
