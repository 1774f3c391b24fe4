/*
 * Turns generic logger events into typed verification-blocker events and forwards them to the
 * events repository. Only two event names are mapped. Every other event, and every exception, is
 * dropped without effect.
 */
package io.wondrous.sns.verification.tracking

import android.os.Bundle
import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.verification.tracking.events.VerificationBlockerEvent

class VerificationUiLogger(
    val eventsRepository: EventsRepository
) : SnsLogger {

    /**
     * Delegates with an empty bundle, so a view event logged here gets a null source.
     */
    override fun track(event: SnsLoggedEvent) {
        track(event, Bundle.EMPTY)
    }

    override fun track(event: SnsLoggedEvent, params: Bundle) {
        // The names must match those sent by VerificationUiTrackerImpl. An unmatched name yields
        // null, and the ?.let call then tracks nothing.
        when (event.eventName) {
            "clickVerificationBadgeBlockerVerify" -> VerificationBlockerEvent.Clicked
            "viewVerificationBadgeBlocker" ->
                VerificationBlockerEvent.Displayed(params.getString("source"))
            else -> null
        }?.let(eventsRepository::trackEvent)
    }

    override fun trackException(t: Throwable) {
        // Exceptions are ignored
    }
}
