package com.meetme.broadcast.event

/**
 * Base event for channel requests, stamped with its creation time
 */
sealed class ChannelRequest protected constructor() : StreamingEvent {
    /**
     * Wall-clock millis. It is left out of data-class equals, and copy() stamps a new time.
     */
    @JvmField val createdAt: Long = System.currentTimeMillis()
}
