/*
 * Broadcast feature metadata for guests, carrying a type string, an unsupported-feature action and
 * GuestSettings. The per-network lookup only delegates to the SnsBroadcastFeature default.
 */
package io.wondrous.sns.data.model.broadcast.guest

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsGuestFeature(
        override val type: String,
        override val unsupportedAction: UnsupportedFeatureAction,
        val settings: GuestSettings
) : SnsBroadcastFeature {

    override fun unsupportedActionByNetwork(network: String): UnsupportedFeatureAction {
        return super.unsupportedActionByNetwork(network)
    }
}
