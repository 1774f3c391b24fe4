/*
 * Gson payload marking the start of a broadcast pause, carrying only the broadcast id under
 * version 1 of its schema.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

internal data class SnsBroadcastPauseStartEvent(
    @SerializedName("broadcast_id") private val broadcastId: String
) : TmgEventBody(PAUSE_START_SCHEMA) {

    companion object {
        private val PAUSE_START_SCHEMA = TmgEventSchema("s_tmg_mobile_broadcast_pause_start", 1)
    }
}
