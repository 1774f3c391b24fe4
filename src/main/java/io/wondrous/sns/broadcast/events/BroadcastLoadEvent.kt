/*
 * Carries one broadcast load request from the event manager's setters to its consumer.
 */
package io.wondrous.sns.broadcast.events

import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.data.model.SnsUserDetails

data class BroadcastLoadEvent(
    val isActive: Boolean,
    @BroadcastSource val source: String?,
    val user: SnsUserDetails?
)
