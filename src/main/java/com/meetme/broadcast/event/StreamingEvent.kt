package com.meetme.broadcast.event

/**
 * Marker for every event that the streaming engine emits (see [VideoEvents.events]).
 */
interface StreamingEvent
