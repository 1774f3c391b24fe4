/*
 * Gson-mapped background-video feature that holds a mutable incompatible action and a string-keyed
 * map of per-network actions, and is compared by identity rather than by value.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName

class TmgSnsBackgroundVideoFeature(
    @SerializedName("incompatibleAction") override var incompatibleAction: String,
    @SerializedName("incompatibleActionByNetwork") val incompatibleActionByNetwork: Map<String, String>
) : TmgSnsBroadcastFeature {

    companion object
}
