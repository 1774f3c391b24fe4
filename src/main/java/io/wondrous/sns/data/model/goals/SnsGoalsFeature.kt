/*
 * Broadcast feature wrapping one goal; the caller supplies the feature type string and unsupported
 * action.
 */
package io.wondrous.sns.data.model.goals

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsGoalsFeature(
    val goal: Goal,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
