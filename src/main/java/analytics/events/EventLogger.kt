/*
 * Builds an analytics event named after eventType, adds optional string params, and passes it to
 * trackEvent, returning that Job.
 */
package analytics.events

import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.Job

fun EventTrackingManager.logEvent(
    eventType: AnalyticsEvent,
    customData: Map<String, String>? = null,
): Job =
    this.trackEvent(
        AnalyticsEventBuilder()
            .setName(eventType.name)
            .run {
                // Params are set only when customData is non-null.
                customData?.let { this.setParams(it) }
                return@run this
            }
            .build(),
    )
