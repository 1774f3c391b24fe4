/*
 * Pairs each streamer profile parameter with a fixed string value, such as TOP_FANS with "top3".
 */
package io.wondrous.sns.data.model

enum class StreamerProfileParams constructor(
    val value: String
) {
    TOP_FANS("top3"),
    BALANCE("balance"),
    BROADCAST("broadcast"),
    COUNTERS("counters"),
    LEVEL("level"),
    BATTLES("battles"),
    SOCIALS("socials")
}
