package com.meetme.broadcast.event

/**
 * The engine could not reconnect within its connection-lost period.
 */
class ConnectionLostEvent : StreamingEvent {
    override fun toString() = "ConnectionLostEvent()"
}
