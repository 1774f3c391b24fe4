package com.aa.swipe.events.domain

/** Which events the events list shows: those still to come or those already past. */
enum class EventFilter {
    UPCOMING,
    PAST,
}
