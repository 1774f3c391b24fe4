/*
 * Realtime message announcing changed guest settings; it is a plain class rather than a data
 * class, so it has no generated equals, copy or toString.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class TmgGuestSettingsChangedMessage(
    @SerializedName("settings") val settings: TmgGuestSettings,
    @SerializedName("incompatibleAction") override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgGenericRealTimeMessage {
    /**
     * Application and type are constants in the class body, so callers cannot pass other values.
     */
    override val application: String = "guest"

    override val type: MessageType = MessageType.GUEST_SETTINGS_CHANGED
}
