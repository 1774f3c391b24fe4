/*
 * Generic Gson-mapped realtime message that takes application and type from JSON and can override
 * the incompatible action per network through a map keyed by network name.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgFeatureMessage(
    @SerializedName("application") override val application: String,
    @SerializedName("type") override val type: MessageType,
    @SerializedName("incompatibleAction") override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    @SerializedName("incompatibleActionByNetwork") val incompatibleActionByNetwork: Map<String, UnsupportedFeatureAction> = emptyMap()
) : TmgGenericRealTimeMessage {

    /**
     * Looks up the network in the map and, when it has no entry (as with the empty default map),
     * defers to the inherited implementation.
     */
    override fun getIncompatibleActionByNetwork(network: String) = incompatibleActionByNetwork[network] ?: super.getIncompatibleActionByNetwork(network)
}
