/*
 * Gson request body for creating a challenge on a broadcast, giving its title and the goal to
 * reach.
 */
package io.wondrous.sns.api.tmg.challenges.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.challenges.model.TmgGoal

data class CreateChallengeRequest(
    @SerializedName("broadcastId")
    val broadcastId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("goal")
    val goal: TmgGoal
)
