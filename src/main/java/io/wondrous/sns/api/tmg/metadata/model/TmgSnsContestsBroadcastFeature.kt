/*
 * Carries a contest feature made of a type string, the user contest response read from payload,
 * and the incompatible action, all non-null and compared by value as a data class.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.contests.response.TmgUserContestResponse

data class TmgSnsContestsBroadcastFeature(
    @SerializedName("type") val type: String,
    @SerializedName("payload") val payload: TmgUserContestResponse,
    @SerializedName("incompatibleAction") override val incompatibleAction: String
) : TmgSnsBroadcastFeature {

    companion object
}
