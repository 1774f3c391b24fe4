/*
 * Gson model of a challenge as returned by the server.
 */
package io.wondrous.sns.api.tmg.challenges.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.challenges.model.TmgGoal

data class TmgChallengesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("goal")
    val goal: TmgGoal,
    @SerializedName("amountReached")
    val amountReached: Int = 0
)
