package com.meetme.broadcast.event

/**
 * Event reporting an API call by name, with its result text and integer code.
 */
data class AgoraApiEvent(
    @JvmField val api: String?,
    @JvmField val result: String?,
    @JvmField val code: Int
) : StreamingEvent
