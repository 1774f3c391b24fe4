/*
 * Realtime message carrying a customizable gift payload; the message and incompatible action are
 * constructor properties, while application is set to "gift" and type to CUSTOMIZABLE_GIFT in the
 * class body.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgCustomizableGiftMessageResponse(
    @SerializedName("message") val message: TmgCustomizableGiftMessage,
    @SerializedName("incompatibleAction") override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE

) : TmgGenericRealTimeMessage {
    override val application: String = "gift"

    override val type: MessageType = MessageType.CUSTOMIZABLE_GIFT
}
