package io.wondrous.sns.broadcast.guest

/**
 * The guest-broadcast state shown on the guest button: a viewer's own request (none, pending,
 * on stream as guest) or the broadcaster's (no requests, new requests). The ordinal is used as the
 * button drawable's level.
 */
enum class GuestBroadcastState {
    VIEWER_INACTIVE,
    VIEWER_PENDING,
    VIEWER_ACTIVE,
    BROADCASTER_NONE,
    BROADCASTER_NEW_REQUESTS
}
