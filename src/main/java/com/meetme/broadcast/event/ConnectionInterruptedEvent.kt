package com.meetme.broadcast.event

/**
 * The engine's connection was interrupted; it keeps trying to reconnect.
 */
class ConnectionInterruptedEvent : StreamingEvent {
    override fun toString() = "ConnectionInterruptedEvent()"
}
