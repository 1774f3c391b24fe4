/*
 * Immutable holder for goal settings: a start step, a string list, a multiplier and a maximum.
 */
package io.wondrous.sns.data.config

class ChallengesGoalConfig(
    val initialStepAmount: Int,
    val increaseStepAmountAt: List<String>,
    val increaseStepMultiplier: Int,
    val max: Int
)
