/*
 * Reports leaving a channel, whose name may be null. Two events with null channels are equal.
 */
package com.meetme.broadcast.event

class LeaveChannelEvent(
    val channel: String?
) : StreamingEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveChannelEvent) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        // A null channel hashes to 0, matching equals treating null == null.
        return channel?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LeaveChannelEvent(channel=$channel)"
    }
}
