/*
 * Carries a queue number and skip-line state; only wasParticipant has a default, false.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.nextdate.SnsSkipLine

data class SnsNextDateClientStatus(
    val wasParticipant: Boolean = false,
    val personalNumberInQueue: Int,
    val skipLine: SnsSkipLine
)
