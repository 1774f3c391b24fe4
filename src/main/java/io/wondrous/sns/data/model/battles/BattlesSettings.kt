/*
 * Holds two battle options, both defaulting to true.
 */
package io.wondrous.sns.data.model.battles

data class BattlesSettings(
    val acceptingChallenges: Boolean = true,
    val mergeBattleChat: Boolean = true
)
