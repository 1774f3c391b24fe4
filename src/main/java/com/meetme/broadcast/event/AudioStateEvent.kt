/*
 * Event reporting a change in audio state for the user with uid, along with the reason. Both state
 * and reason come from fixed enums.
 */
package com.meetme.broadcast.event

data class AudioStateEvent(
    @JvmField val uid: Int,
    @JvmField val state: State,
    @JvmField val reason: Reason
) : StreamingEvent {

    enum class State {
        STOPPED, STARTING, DECODING, FROZEN, FAILED
    }

    enum class Reason {
        INTERNAL, NETWORK_CONGESTION, NETWORK_RECOVERY,
        LOCAL_MUTED, LOCAL_UNMUTED, REMOTE_MUTED,
        REMOTE_UNMUTED, REMOTE_OFFLINE, UNKNOWN
    }
}
