/*
 * Realtime message describing a video feature for an application, with a default incompatible
 * action and optional per-network overrides consulted first.
 */
package io.wondrous.sns.data.model.videofeatures

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class VideoFeatureMessage (
    override val application: String,
    override val type: MessageType,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    val incompatibleActionsByNetwork: Map<String, UnsupportedFeatureAction>
) : RealtimeMessage {

    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction {
        // Networks absent from the map defer to the RealtimeMessage default lookup instead of
        // yielding null.
        return incompatibleActionsByNetwork[network] ?: super.getIncompatibleActionByNetwork(network)
    }
}
