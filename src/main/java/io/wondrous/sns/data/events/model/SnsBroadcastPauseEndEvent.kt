/*
 * Gson payload for the end of a broadcast pause, carrying the pause duration in milliseconds; the
 * timedOut property is serialized under the forcefully key.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

internal data class SnsBroadcastPauseEndEvent(
    @SerializedName("broadcast_id") private val broadcastId: String,
    @SerializedName("duration") private val durationInMs: Int,
    @SerializedName("forcefully") private val timedOut: Boolean
    ) : TmgEventBody(PAUSE_END_SCHEMA) {

    companion object {
        private val PAUSE_END_SCHEMA = TmgEventSchema("s_tmg_mobile_broadcast_pause_end", 1)
    }
}
