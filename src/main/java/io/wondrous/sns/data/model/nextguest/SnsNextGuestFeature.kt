/*
 * Next-guest broadcast feature combining game data, the current contestant if any, the queue count
 * and the action for clients lacking support.
 */
package io.wondrous.sns.data.model.nextguest

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsNextGuestFeature(
    val gameData: NextGuestGameData,
    val contestantData: NextGuestContestantData?,
    val queueCount: Int,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
