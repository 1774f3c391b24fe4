/*
 * Realtime notice that a challenge's progress moved from previousAmount to currentAmount. It is
 * typed CHALLENGES_PROGRESS_CHANGED and is ignored where the feature is unsupported.
 */
package io.wondrous.sns.data.challenges.realtime

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class ChallengesProgressChangedMessage(
    val challengeId: String,
    val previousAmount: Int,
    val currentAmount: Int
) : ChallengesRealtimeMessage {

    /**
     * Computed getters rather than stored fields, so these constants add no state and stay out of
     * equals and hashCode.
     */
    override val incompatibleAction: UnsupportedFeatureAction get() = UnsupportedFeatureAction.IGNORE

    override val type: MessageType get() = MessageType.CHALLENGES_PROGRESS_CHANGED

    override fun toString(): String =
        "ChallengesProgressChangedMessage(challengeId=$challengeId, previousAmount=$previousAmount, currentAmount=$currentAmount)"

    override fun equals(other: Any?) =
        this === other || (other is ChallengesProgressChangedMessage &&
            challengeId == other.challengeId &&
            previousAmount == other.previousAmount &&
            currentAmount == other.currentAmount)

    /**
     * For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode() =
        (challengeId.hashCode() * 31 +
            previousAmount.hashCode()) * 31 +
            currentAmount.hashCode()
}
