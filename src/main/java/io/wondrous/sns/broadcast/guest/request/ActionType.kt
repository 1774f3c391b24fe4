package io.wondrous.sns.broadcast.guest.request

/**
 * What a guest confirmation asks the streamer: to replace an active guest, or to add one more
 * guest to a multi-guest broadcast.
 */
enum class ActionType {
    REPLACE_CONFIRMATION,
    MULTI_GUEST_ADD_GUEST
}
