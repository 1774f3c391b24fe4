/*
 * Wraps the remote video statistics reported for the streamer, tagging the supertype with
 * StatType.STREAMER. Equality and hashing delegate to the wrapped stats.
 */
package com.meetme.broadcast.event

import io.agora.rtc.IRtcEngineEventHandler

class StreamerStatsEvent(
    val streamerStats: IRtcEngineEventHandler.RemoteVideoStats
) : AgoraStatsEvent(StatType.STREAMER, streamerStats) {

    /**
     * Returns the object given to the supertype, exposed with its concrete RemoteVideoStats type.
     */
    override val stats get() = streamerStats

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-type check keeps this unequal to a GuestStreamerStatsEvent wrapping the same
        // stats object.
        if (other !is StreamerStatsEvent) return false

        if (streamerStats != other.streamerStats) return false

        return true
    }

    override fun hashCode(): Int {
        return streamerStats.hashCode()
    }

    override fun toString(): String {
        return "StreamerStatsEvent(data=$streamerStats)"
    }
}
