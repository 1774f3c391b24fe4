/*
 * Sends an analytics event when a tracked link is opened. Links that don't parse are ignored
 * without logging. The channel picks EMAIL_TAPPED or SMS_TAPPED, and the id is sent as
 * notificationId.
 */
package talrabex

import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import logging.Logger

class TrackTalraBexOpenUseCase(
    private val parseTalraBexUseCase: ParseTalraBexUseCase,
    private val eventTrackingManager: EventTrackingManager,
) {
    fun trackLinkOpen(url: String) {
        val talraBex = parseTalraBexUseCase.parseTalraBex(url) ?: return

        val eventType = when (talraBex.channel) {
            CrmChannel.EMAIL -> AnalyticsEvent.EMAIL_TAPPED
            CrmChannel.SMS -> AnalyticsEvent.SMS_TAPPED
        }

        // A Throwable thrown while building or tracking the event is caught here and logged
        // instead of propagating to the caller.
        try {
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setName(eventType.name)
                    .setParams(
                        mapOf("notificationId" to talraBex.id),
                    ).build(),
            )
        } catch (exception: Throwable) {
            // This is the Logger imported from the logging package, called statically, not an
            // instance of the logging2 interface.
            Logger.error(
                tag = TAG,
                throwable = exception,
                message = "Failed to track CRM link open",
            )
        }
    }

    private companion object {
        const val TAG = "TrackTalraBexOpenUseCase"
    }
}
