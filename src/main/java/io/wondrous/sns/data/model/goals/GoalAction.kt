package io.wondrous.sns.data.model.goals

/** What a realtime goal message did to a goal. */
enum class GoalAction {
    CREATE,
    UPDATE,
    SUCCESSFUL,
    CANCEL,
    NONE
}
