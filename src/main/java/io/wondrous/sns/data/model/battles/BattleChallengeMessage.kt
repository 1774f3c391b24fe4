/*
 * Describes a battle challenge by its tag, challenge id, user id and win count.
 */
package io.wondrous.sns.data.model.battles

interface BattleChallengeMessage {
    val tag: String
    val challengeId: String
    val userId: String
    val winsCount: Int
}
