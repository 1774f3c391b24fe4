/*
 * Realtime notice that one challenge, identified only by its id, was completed. It is typed
 * CHALLENGE_COMPLETED, and receivers that don't support the feature are told to IGNORE it.
 */
package io.wondrous.sns.data.challenges.realtime

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class ChallengeCompletedMessage(
    val challengeId: String
) : ChallengesRealtimeMessage {

    override val incompatibleAction: UnsupportedFeatureAction get() = UnsupportedFeatureAction.IGNORE

    override val type: MessageType get() = MessageType.CHALLENGE_COMPLETED

    override fun toString(): String = "ChallengeCompletedMessage(challengeId=$challengeId)"

    override fun equals(other: Any?) =
        this === other || (other is ChallengeCompletedMessage && challengeId == other.challengeId)

    /**
     * Uses only challengeId, matching equals.
     */
    override fun hashCode() = challengeId.hashCode()
}
