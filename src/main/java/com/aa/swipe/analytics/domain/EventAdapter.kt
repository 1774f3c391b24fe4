package com.aa.swipe.analytics.domain

/**
 * Maps an event's type (an AnalyticsEvent constant's name) to the name one tracker reports it
 * under, and says which types that tracker takes.
 */
interface EventAdapter {
    /** The reported name, or null when this tracker has no name of its own for the type. */
    fun toEventName(type: String, extraData: Map<String, String>?): String?

    fun isSupported(type: String): Boolean
}
