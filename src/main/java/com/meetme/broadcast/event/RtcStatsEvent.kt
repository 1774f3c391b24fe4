/*
 * Wraps the overall engine statistics, tagging the supertype with StatType.RTC. Equality, hashing
 * and the string form all come from the wrapped RtcStats object.
 */
package com.meetme.broadcast.event

import io.agora.rtc.IRtcEngineEventHandler

/**
 * Reports the statistics of the APP.
 *
 * @see [IRtcEngineEventHandler.RtcStats]
 */
class RtcStatsEvent(
    val rtcStats: IRtcEngineEventHandler.RtcStats
) : AgoraStatsEvent(StatType.RTC, rtcStats) {

    /**
     * Returns the object given to the supertype, exposed as RtcStats.
     */
    override val stats get() = rtcStats

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RtcStatsEvent) return false

        if (rtcStats != other.rtcStats) return false

        return true
    }

    override fun hashCode(): Int {
        return rtcStats.hashCode()
    }

    override fun toString(): String {
        return "RtcStatsEvent(data=$rtcStats)"
    }
}
