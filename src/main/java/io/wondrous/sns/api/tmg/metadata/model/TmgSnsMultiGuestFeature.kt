/*
 * Multi-guest feature that holds only a type string and an incompatible action, which defaults to
 * ignore when left out.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName

data class TmgSnsMultiGuestFeature(
    @SerializedName(value = "type") val type: String,
    @SerializedName("incompatibleAction") override val incompatibleAction: String = "ignore"
): TmgSnsBroadcastFeature {
    companion object
}
