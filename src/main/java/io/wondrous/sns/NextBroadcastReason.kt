package io.wondrous.sns

/**
 * User- and tracking-relevant reasons for going to next broadcast
 */
enum class NextBroadcastReason(val trackingValue: String) {
    REASON_NEXT_BUTTON("next button"),
    REASON_SWIPE("swipe"),
    REASON_NEW_INTENT("new intent"),
    REASON_TIMED_OUT("timed out"),
    REASON_BLOCKED("blocked"),
    REASON_UNEXPECTED_END("unexpected error"),
    REASON_LOAD_ERROR("unexpected error"),
    /**
     * Tracking values are not unique, so a value cannot be mapped back to one reason.
     */
    REASON_BANNED("blocked"), // user was banned
    REASON_UNKNOWN("unknown")
}
