/*
 * Sealed set of UI actions for the events screen, each a UiAction: object cases carry no data,
 * while data classes carry the event id, filter or metro id involved.
 */
package com.elvodex.events.ui

import com.aa.swipe.events.domain.EventFilter
import app.ui.action.UiAction

sealed class EventsUiAction : UiAction() {
    data object DismissFilter : EventsUiAction()
    data object DismissMetroSelector : EventsUiAction()
    data class EventTapped(val eventId: String) : EventsUiAction()
    data object EventsInfoSheetDismissed : EventsUiAction()
    data object FilterChipTapped : EventsUiAction()
    data class FilterSelected(val filter: EventFilter) : EventsUiAction()
    data object InfoIconClicked : EventsUiAction()
    data class InviteFriendsClicked(val eventId: String) : EventsUiAction()
    data object LoadEvents : EventsUiAction()
    data object LoadMoreEvents : EventsUiAction()
    data object LoadMoreInterestedEvents : EventsUiAction()
    data object MetroChipTapped : EventsUiAction()
    data class MetroSelected(val metroId: String) : EventsUiAction()
    data object Refresh : EventsUiAction()
    /**
     * Retry cases are separate types from LoadMoreEvents and LoadMoreInterestedEvents, so a
     * handler can tell a retry apart from a fresh page request.
     */
    data object RetryLoadMore : EventsUiAction()
    data object RetryLoadMoreInterested : EventsUiAction()
}
