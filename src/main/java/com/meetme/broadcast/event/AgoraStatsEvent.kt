package com.meetme.broadcast.event

/**
 * The constructor is private, so only subclasses nested here can extend it.
 */
sealed class AgoraStatsEvent private constructor(
    @JvmField val statType: StatType,
    @JvmField val data: Any,
) : StreamingEvent {

    enum class StatType {
        STREAMER, GUEST, LOCAL, RTC
    }
}
