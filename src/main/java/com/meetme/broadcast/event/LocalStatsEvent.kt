/*
 * Wraps the local video statistics, tagging the supertype with StatType.LOCAL. Equality and
 * hashing delegate to the wrapped LocalVideoStats object.
 */
package com.meetme.broadcast.event

import io.agora.rtc.IRtcEngineEventHandler

class LocalStatsEvent(
    val localVideoStats: IRtcEngineEventHandler.LocalVideoStats
) : AgoraStatsEvent(StatType.LOCAL, localVideoStats) {

    /**
     * Returns the object passed to the supertype, typed as LocalVideoStats so callers need no
     * cast.
     */
    override val stats get() = localVideoStats

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalStatsEvent) return false

        if (localVideoStats != other.localVideoStats) return false

        return true
    }

    override fun hashCode(): Int {
        return localVideoStats.hashCode()
    }

    override fun toString(): String {
        return "LocalStatsEvent(data=$localVideoStats)"
    }
}
