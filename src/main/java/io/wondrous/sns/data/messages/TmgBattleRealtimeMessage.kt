package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * Base of the battles application's realtime messages: the type and the action for clients that
 * don't support it come with the message; the application is always battles.
 */
abstract class TmgBattleRealtimeMessage : TmgGenericRealTimeMessage {

    @SerializedName("type")
    private var internalType: MessageType? = null

    @SerializedName("incompatibleAction")
    private var internalIncompatibleAction: UnsupportedFeatureAction? = null

    override val application: String get() = "battles"

    override val type: MessageType get() = internalType ?: MessageType.UNKNOWN

    override val incompatibleAction: UnsupportedFeatureAction
        get() = internalIncompatibleAction ?: UnsupportedFeatureAction.IGNORE
}
