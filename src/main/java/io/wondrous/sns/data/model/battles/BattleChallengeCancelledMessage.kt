/*
 * Carries the id of a battle challenge that was cancelled.
 */
package io.wondrous.sns.data.model.battles

interface BattleChallengeCancelledMessage {
    val challengeId: String
}
