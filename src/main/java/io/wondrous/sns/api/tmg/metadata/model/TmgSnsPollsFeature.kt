/*
 * Polls feature that reads one poll from payload, and its incompatible action is reassignable and
 * defaults to ignore, while equality is by identity.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.polls.model.TmgPoll

class TmgSnsPollsFeature(
    @SerializedName("payload") val polls: TmgPoll,
    @SerializedName("incompatibleAction") override var incompatibleAction: String = "ignore"
) : TmgSnsBroadcastFeature {
    companion object
}
