package com.meetme.broadcast.event

/**
 * Sealed: the stats events of this package ([StreamerStatsEvent], [GuestStreamerStatsEvent],
 * [LocalStatsEvent], [RtcStatsEvent]) extend it, each narrowing [stats] to its own type.
 */
sealed class AgoraStatsEvent(
    @JvmField val statType: StatType,
    @JvmField val data: Any,
) : StreamingEvent {

    abstract val stats: Any

    enum class StatType {
        STREAMER, GUEST, LOCAL, RTC
    }
}
