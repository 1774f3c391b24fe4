package com.aa.swipe.events.domain

/** Guest pool of an event's guest list; value is the API's `pool` query parameter. */
enum class EventPool(val value: Int) {
    MUTUAL(1),
}
