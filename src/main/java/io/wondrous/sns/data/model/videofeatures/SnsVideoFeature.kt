/*
 * Describes a broadcast feature by type, with a default action for when the feature is unsupported
 * and a map of per-network overrides of that action.
 */
package io.wondrous.sns.data.model.videofeatures

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsVideoFeature(
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction,
    val incompatibleActionByNetwork: Map<String, UnsupportedFeatureAction>
) : SnsBroadcastFeature {

    override fun unsupportedActionByNetwork(network: String): UnsupportedFeatureAction {
        // A network missing from the map falls back to the interface's default lookup, so an empty
        // map always defers to super.
        return incompatibleActionByNetwork[network]
            ?: super.unsupportedActionByNetwork(network)
    }
}
