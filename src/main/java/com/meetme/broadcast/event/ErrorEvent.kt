/*
 * Event carrying only an integer error code, with no message or source.
 */
package com.meetme.broadcast.event

data class ErrorEvent(
    @JvmField val errorCode: Int
) : StreamingEvent
