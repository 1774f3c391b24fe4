/*
 * Maps each goal type to a string code; DIAMONDS is the only entry.
 */
package io.wondrous.sns.data.model.challenges

enum class GoalType(val type: String) {
    DIAMONDS("DMD")
}
