package com.meetme.broadcast.event

/**
 * Event reporting the connection's new state and the reason for the change, such as a successful
 * join, an expired token or a timeout.
 */
data class ConnectionStateChangedEvent(
    @JvmField val state: State,
    @JvmField val reason: Reason
) : StreamingEvent {
    enum class State {
        DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, FAILED
    }

    enum class Reason {
        CONNECTING, JOIN_SUCCESS, INTERRUPTED,
        BANNED_BY_SERVER, JOIN_FAILED, LEAVE_CHANNEL,
        INVALID_APP_ID, INVALID_CHANNEL_NAME,
        INVALID_TOKEN, TOKEN_EXPIRED, REJECTED_BY_SERVER,
        RENEW_TOKEN, LOCAL_IP_CHANGED, TIMEOUT, OTHER
    }
}
