/*
 * Next-date feature that pairs the next-date payload with a required incompatible action, where
 * both are non-null and compared by value as a data class.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.model.TmgSnsNextDate

data class TmgSnsNextDateFeature(
    @SerializedName("payload") val payload: TmgSnsNextDate,
    @SerializedName("incompatibleAction") override val incompatibleAction: String
) : TmgSnsBroadcastFeature {

    companion object
}
