/*
 * Goals feature that maps payload to the goals response, and its incompatible action is
 * reassignable and defaults to ignore when a constructor call leaves it out.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.goals.response.TmgGoalsResponse

class TmgSnsGoalsFeature(
    @SerializedName("payload") val goal: TmgGoalsResponse,
    @SerializedName("incompatibleAction") override var incompatibleAction: String = "ignore"
) : TmgSnsBroadcastFeature {

    companion object
}
