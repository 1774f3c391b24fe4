package analytics.events

import com.aa.swipe.analytics.domain.EventTrackingManager
import eventbuilder.AnalyticsEventBuilder
import iu.E0_2

fun EventTrackingManager.logEvent(
    eventType: AnalyticsEvent,
    customData: Map<String, String>? = null,
): E0_2 =
    this.trackEvent(
        AnalyticsEventBuilder()
            .eventName(eventType.name)
            .run {
                // Custom data is added only when a map is given; a null map leaves the builder as
                // it was.
                customData?.let { this.addCustomData(it) }
                return@run this
            }
            .build(),
    )
