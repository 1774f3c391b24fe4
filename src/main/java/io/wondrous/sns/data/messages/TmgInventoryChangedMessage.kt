/*
 * Models the real-time notice that inventory items changed, mapped from JSON by Gson. It holds an
 * incompatibleAction that defaults to IGNORE and an optional reference, while its application and
 * type are fixed values.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class TmgInventoryChangedMessage(
        @SerializedName("incompatibleAction")
        override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
        @SerializedName("reference")
        private val reference: String? = null
) : TmgGenericRealTimeMessage {
    override val application: String = "inventory"
    override val type: MessageType = MessageType.INVENTORY_ITEMS_CHANGED
}
