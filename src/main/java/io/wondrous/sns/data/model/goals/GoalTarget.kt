/*
 * Holds a goal's target as a type string and integer amount.
 */
package io.wondrous.sns.data.model.goals

data class GoalTarget(
    val type: String,
    val amount: Int
)
