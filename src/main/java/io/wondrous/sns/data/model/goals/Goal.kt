/*
 * Mutable goal record: fixed id, optional title and target, progress reached.
 */
package io.wondrous.sns.data.model.goals

data class Goal(
    val id: String,
    val title: String?,
    val goalTarget: GoalTarget?,
    var amountReached: Int,
    var action: GoalAction = GoalAction.NONE
)
