/*
 * Carries the broadcast id of a starting pause for TmgEventsTracker to log.
 */
package io.wondrous.sns.events

import io.wondrous.sns.logger.SnsLoggedEvent

class BroadcastPauseStartedEvent(
    val broadcastId: String
) : SnsLoggedEvent {

    override fun getEventName() = "Broadcast pause started"
}
