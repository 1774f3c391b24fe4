/*
 * Holds the id of a sent challenge and whether matchmaking produced it.
 */
package io.wondrous.sns.battles.start

data class OutgoingBattleChallengeInfo(val outgoingChallengeId: String, val isInstantMatch: Boolean)
