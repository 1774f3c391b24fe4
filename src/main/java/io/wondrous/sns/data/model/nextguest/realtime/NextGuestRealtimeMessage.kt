/*
 * Shared base for next-guest realtime messages. Every implementer reports the application
 * "nextGuest" and a game id, and incompatibleAction defaults to IGNORE.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

interface NextGuestRealtimeMessage : RealtimeMessage {
    override val application: String
        get() = "nextGuest"
    /**
     * NextGuestStartedMessage overrides this default with a constructor value.
     */
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
    val gameId: String
}
