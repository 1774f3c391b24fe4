/*
 * Wraps the remote video statistics reported for a guest, tagging the supertype with
 * StatType.GUEST. Equality and hashing delegate to the wrapped stats object.
 */
package com.meetme.broadcast.event

import io.agora.rtc.IRtcEngineEventHandler

class GuestStreamerStatsEvent(
    val guestStats: IRtcEngineEventHandler.RemoteVideoStats
) : AgoraStatsEvent(StatType.GUEST, guestStats) {

    /**
     * Returns the same object given to the supertype, exposed with its concrete RemoteVideoStats
     * type.
     */
    override val stats get() = guestStats

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-type check keeps this unequal to a StreamerStatsEvent wrapping the same stats
        // object.
        if (other !is GuestStreamerStatsEvent) return false

        if (guestStats != other.guestStats) return false

        return true
    }

    override fun hashCode(): Int {
        return guestStats.hashCode()
    }

    override fun toString(): String {
        return "GuestStreamerStatsEvent(data=$guestStats)"
    }
}
