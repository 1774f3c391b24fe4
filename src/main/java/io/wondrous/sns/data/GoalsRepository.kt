package io.wondrous.sns.data

import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.reactivex.Completable
import io.reactivex.Flowable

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
    ): Completable

    /**
     * Streams goal updates for the given user.
     */
    fun getUserEvents(userId: String): Flowable<GoalUpdateMessage>

    /**
     * Ends the goal identified by challengesId.
     */
    fun endGoal(challengesId: String): Completable
}
