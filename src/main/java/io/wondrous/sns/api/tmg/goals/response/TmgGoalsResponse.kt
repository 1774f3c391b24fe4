/*
 * Gson model of a goal from the server; "target" is read into goal, and amountReached defaults to
 * 0 in Kotlin constructor calls.
 */
package io.wondrous.sns.api.tmg.goals.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget

data class TmgGoalsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("target") val goal: TmgGoalTarget,
    @SerializedName("amountReached") val amountReached: Int = 0
)
