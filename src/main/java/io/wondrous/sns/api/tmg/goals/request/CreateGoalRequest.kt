/*
 * Gson request body for creating a goal; the goalTarget property is written under the JSON key
 * "target".
 */
package io.wondrous.sns.api.tmg.goals.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget

data class CreateGoalRequest(
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("title") val title: String,
    @SerializedName("target") val goalTarget: TmgGoalTarget
)
