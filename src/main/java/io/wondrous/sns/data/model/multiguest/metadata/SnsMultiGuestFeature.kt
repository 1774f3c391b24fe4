/*
 * Data class implementing SnsBroadcastFeature, pairing a feature type string with its
 * UnsupportedFeatureAction.
 */
package io.wondrous.sns.data.model.multiguest.metadata

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsMultiGuestFeature(
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
