/*
 * Lists the goal types, each paired with its string code.
 */
package io.wondrous.sns.data.model.goals

enum class GoalType(val type: String) {
    DIAMONDS("DMD")
}
