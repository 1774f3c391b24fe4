/*
 * Next-guest feature made of the next-guest payload read from the payload key and a required
 * incompatible action, with value-based equality and copy from the data class.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestFeaturePayload

data class TmgSnsNextGuestFeature(
    @SerializedName("payload") val payload: TmgNextGuestFeaturePayload,
    @SerializedName("incompatibleAction") override val incompatibleAction: String
) : TmgSnsBroadcastFeature {

    companion object
}
