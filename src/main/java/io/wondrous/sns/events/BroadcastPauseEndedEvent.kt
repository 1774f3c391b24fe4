/*
 * Carries a broadcast pause's end, its duration and timeout flag, for TmgEventsTracker to log.
 */
package io.wondrous.sns.events

import io.wondrous.sns.logger.SnsLoggedEvent

data class BroadcastPauseEndedEvent(
    val broadcastId: String,
    val duration: Int,
    val timedOut: Boolean
) : SnsLoggedEvent {

    override fun getEventName() = "Broadcast pause ended"
}
