/*
 * Realtime message that carries new guest settings, tagged with application "guest" and type
 * GUEST_SETTINGS_CHANGED. When they are not given, the reference defaults to UNKNOWN and the
 * incompatible action defaults to IGNORE.
 */
package io.wondrous.sns.data.model.broadcast.guest

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class GuestSettingsChangedMessage(
        val settings: GuestSettings,
        val reference: MessageReferenceType = MessageReferenceType.UNKNOWN,
        override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage {

    override val application: String = "guest"

    override val type: MessageType = MessageType.GUEST_SETTINGS_CHANGED

    /**
     * Only calls the interface default, so the network argument gets no guest-specific handling
     * here.
     */
    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction {
        return super.getIncompatibleActionByNetwork(network)
    }
}
