package io.wondrous.sns.data

import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import nj.b_2
import nj.c_2

interface GoalsRepository {

    /**
     * Creates a new goal for the given broadcast.
     *
     * @param title     - Goal title.
     */
    fun createGoal(
        broadcastId: String,
        title: String,
        type: String,
        amount: Int
    ): b_2

    /**
     * Streams goal updates for the given user.
     */
    fun getUserEvents(userId: String): c_2<GoalUpdateMessage>

    /**
     * Ends the goal identified by challengesId.
     */
    fun endGoal(challengesId: String): b_2
}
