/*
 * Holds a poll creation request; the seek bar progress defaults to 0.
 */
package io.wondrous.sns.polls.start

data class RequestPollData(
    val broadcastId: String,
    val question: String,
    val options: List<String>,
    val pollSeekBarProgress: Int = 0
)
