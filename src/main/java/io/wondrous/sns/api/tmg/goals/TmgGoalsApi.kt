/*
 * Retrofit goal endpoints: a PUT to goals/{goalId} with a JSON body creates a goal, and a DELETE
 * ends it, each signalling only completion or error.
 */
package io.wondrous.sns.api.tmg.goals

import io.wondrous.sns.api.tmg.goals.request.CreateGoalRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgGoalsApi {

    @PUT("goals/{goalId}")
    fun createGoal(
        @Path("goalId") goalId: String,
        @Body request: CreateGoalRequest
    ): Completable

    @DELETE("goals/{goalId}")
    fun endGoal(@Path("goalId") goalId: String): Completable
}
