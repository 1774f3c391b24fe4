/*
 * Pairs a participant id and a string stream client id with a queue count.
 */
package io.wondrous.sns.data.model.nextdate

data class SnsNextDateContestantInfo(
    val participantId: String,
    val streamClientId: String,
    val queueCount: Int
)
