/*
 * Guest feature with a type string and settings that may be null, and its incompatible action
 * defaults to ignore when a constructor call leaves it out, with equality by value.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings

data class TmgSnsGuestFeature(
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "settings") val settings: TmgGuestSettings?,
    @SerializedName("incompatibleAction") override val incompatibleAction: String = "ignore"
) : TmgSnsBroadcastFeature {

    companion object
}
