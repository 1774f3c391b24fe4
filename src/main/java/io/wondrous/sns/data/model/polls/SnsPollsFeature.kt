/*
 * Broadcast feature that carries a Poll, with its type and unsupported action supplied by the
 * caller.
 */
package io.wondrous.sns.data.model.polls

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsPollsFeature(
    val poll: Poll,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
