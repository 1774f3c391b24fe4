/*
 * Wraps a battle read from the JSON key payload together with its incompatible action, and as a
 * data class it compares and copies by value.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle

data class TmgSnsBattleFeature(
    @SerializedName("payload") val battle: TmgSnsBattle,
    @SerializedName("incompatibleAction") override val incompatibleAction: String
) : TmgSnsBroadcastFeature {

    companion object
}
