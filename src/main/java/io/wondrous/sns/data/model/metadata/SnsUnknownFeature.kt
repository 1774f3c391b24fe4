/*
 * Stores a feature type and its unsupported action as plain values, keeping the default lookup
 * that ignores the network.
 */
package io.wondrous.sns.data.model.metadata

import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsUnknownFeature(
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
