/*
 * Carries one broadcast's next-date game state as a broadcast feature, together with its queue
 * count.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * Date-night status and contestant data may be absent, but game data is always present.
 */
data class SnsNextDateFeature(
    val gameData: SnsNextDateGameData,
    val dateNight: SnsDateNightEventStatus?,
    val contestantData: SnsNextDateContestantData?,
    val queueCount: Int,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction,
) : SnsBroadcastFeature
