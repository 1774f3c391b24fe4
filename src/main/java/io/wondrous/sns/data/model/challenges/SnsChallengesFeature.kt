/*
 * A broadcast feature carrying a Challenge, its type string and the action taken when unsupported.
 */
package io.wondrous.sns.data.model.challenges

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsChallengesFeature(

        val challenge: Challenge,

        override val type: String,

        override val unsupportedAction: UnsupportedFeatureAction
): SnsBroadcastFeature
