/*
 * Describes a broadcast feature by its type string and the action to take when the feature isn't
 * supported.
 */
package io.wondrous.sns.data.model.metadata

import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

interface SnsBroadcastFeature {
    val type: String
    val unsupportedAction: UnsupportedFeatureAction
    /**
     * An implementation can override this to vary the action by network; by default the network is
     * ignored and unsupportedAction is returned.
     */
    fun unsupportedActionByNetwork(network: String): UnsupportedFeatureAction = unsupportedAction
}
