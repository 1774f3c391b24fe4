/*
 * Sealed set of navigation commands, each an MviCommand carrying only the data its destination
 * needs: calendar entry fields, share content, an event id, or a tickets URL.
 */
package com.elvodex.events.ui

import com.aa.swipe.mvi.vm.MviCommand

sealed class EventsNavigationEvent : MviCommand() {
    data class AddToCalendar(
        val title: String,
        val beginTime: Long,
        val endTime: Long,
        val location: String
    ) : EventsNavigationEvent()
    data class InviteFriends(
        val title: String,
        val imageUrl: String,
        val eventUrl: String
    ) : EventsNavigationEvent()
    data class NavigateToEventDetail(val eventId: String) : EventsNavigationEvent()
    data class OpenTickets(val url: String) : EventsNavigationEvent()
}
