/*
 * Broadcast feature holding a challenges response from the JSON "payload" key, with a mutable
 * incompatibleAction that the constructor defaults to "ignore".
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.challenges.response.TmgChallengesResponse

class TmgSnsChallengesFeature(
    @SerializedName("payload") val challenge: TmgChallengesResponse,
    @SerializedName("incompatibleAction") override var incompatibleAction: String = "ignore"
) :
    TmgSnsBroadcastFeature {

    companion object
}
