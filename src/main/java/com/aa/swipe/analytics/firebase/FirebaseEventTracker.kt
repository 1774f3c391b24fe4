package com.aa.swipe.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.aa.swipe.analytics.eventTracking.EventAdapter
import com.aa.swipe.analytics.eventTracking.EventTracker
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import analytics.events.AnalyticsEvent
import analytics.AnalyticsKeys

class FirebaseEventTracker(context: Context, eventTypes: List<AnalyticsEvent>, eventAdapter: EventAdapter) : EventTracker(context, eventTypes, eventAdapter) {
    override fun trackEvent(eventData: AnalyticsKeys?) {
        // Null data, a null type or an unregistered type sends nothing.
        eventData?.type?.takeIf { isRegistered(it) }?.let { filteredEvent ->
            eventData.let { trackEvent ->
                Firebase.analytics.logEvent(getEventName(filteredEvent, trackEvent.extraData), Bundle())
            }
        }
    }
}
